package com.pelnerel;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.facebook.Session;
import com.pelnerel.auxiliary.ControlType;
import com.pelnerel.auxiliary.FameMessage;
import com.pelnerel.auxiliary.FamePointState;
import com.pelnerel.drawemfeel.R;
import com.pelnerel.effects.FameSoundEffect;
import com.pelnerel.main.FameActivity;
import com.pelnerel.main.FameResultsStore;
import com.pelnerel.main.FameStateMachine;
import com.pelnerel.main.FameSurfaceView;
import com.pelnerel.physics.graphics.FameSpaceVizualization;
import com.pelnerel.physics.main.FameSpace;
import com.pelnerel.physics.points.FameCurvedAcceleratedPoint;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Map;

/**
 * Plays the host's part for FameActivity: builds it at 480x800, knows the raw sounds, and runs
 * frames the way FameSurfaceView.FameThread does, with the clock moving 16 ms a frame.
 */
public class GameHost {
    public static final int WIDTH = 480;
    public static final int HEIGHT = 800;
    private static final int FRAME_MS = 16;
    static final int[] SOUNDS = {R.raw.additional2_new_long_dry, R.raw.additional2_new_short_dry,
            R.raw.aliens_1, R.raw.defeat_2, R.raw.double_aliens_2_loud_aliens, R.raw.music_new_bass,
            R.raw.music_new_full_part2, R.raw.win_1};

    public final ActivityController<FameActivity> controller;
    public final FameActivity activity;
    public final FameSurfaceView surface;
    public final FameStateMachine machine;
    public final Bitmap screen = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
    private final Canvas canvas = new Canvas(screen);
    private long downTime = 1;

    private static void registerSounds() {
        for (int sound : SOUNDS) {
            ShadowMediaPlayer.addMediaInfo(
                    DataSource.toDataSource("android.resource://com.pelnerel.drawemfeel/" + sound),
                    new ShadowMediaPlayer.MediaInfo(3600000, 0));
        }
    }

    public GameHost() {
        // a fresh process: the statics that the game keeps across activities start anew
        FameStateMachine.startMenuControlType = ControlType.TOUCH;
        ReflectionHelpers.setStaticField(FameActivity.class, "invokeNum", 0);
        Session.setActiveSession(null);
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FameSoundEffect.class, "hashmapMapMediaPlayer")).clear();
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FameSoundEffect.class, "soundPoolMap")).clear();
        registerSounds();
        controller = Robolectric.buildActivity(FameActivity.class).setup();
        activity = controller.get();
        idle(0);
        surface = FameActivity.mainSurface;
        machine = ReflectionHelpers.getField(surface, "mainSpace");
    }

    public static FameResultsStore store() {
        return new FameResultsStore(RuntimeEnvironment.getApplication());
    }

    /** The play field the state machine runs now. */
    public FameSpaceVizualization space() {
        return ReflectionHelpers.getField(machine, "fameSpace");
    }

    /** Two fragments of one colour meet on screen beside the brush, as a lucky chase ends. */
    public static void collidePair(FameSpace space, int color1, int color2) {
        for (int color : new int[]{color1, color2}) {
            FameCurvedAcceleratedPoint frag = new FameCurvedAcceleratedPoint(
                    space.fameBrush.x + 300, space.fameBrush.y, 200, 200, 250f, color);
            frag.state = FamePointState.ACTIVE;
            space.frags.add(frag);
        }
    }

    /** A fragment reaches the brush. */
    public static void hitBrush(FameSpace space) {
        FameCurvedAcceleratedPoint frag = new FameCurvedAcceleratedPoint(
                space.fameBrush.x, space.fameBrush.y, 200, 200, 250f, 1);
        frag.state = FamePointState.ACTIVE;
        space.frags.add(frag);
    }

    /** The running game fails: the fail menu opens and, once faded in, takes taps. */
    public void failInto(FameMessage menu) {
        frames(3);
        hitBrush(space());
        if (!runUntil(menu, 200)) {
            throw new AssertionError("no " + menu + " but " + state());
        }
        frames(50);
    }

    /** Starts from the start menu with the loading screen gone. */
    public static GameHost atStartMenu() {
        GameHost host = new GameHost();
        host.runUntil(FameMessage.START_MENU, 4000);
        return host;
    }

    public FameMessage state() {
        return machine.getCurrentState();
    }

    /** Lets the main thread run what is due after ms milliseconds. */
    public void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** One frame of FameThread, then the clock moves on. */
    public void frame() {
        surface.updateDown();
        surface.update();
        ReflectionHelpers.setField(surface, "controlType", machine.getControlType());
        machine.Draw3(canvas, activity);
        idle(FRAME_MS);
    }

    public void frames(int count) {
        for (int i = 0; i < count; i++) {
            frame();
        }
    }

    /** Runs frames until the state is the given one, at most for ms milliseconds. */
    public boolean runUntil(FameMessage wanted, long ms) {
        for (long t = 0; t < ms && state() != wanted; t += FRAME_MS) {
            frame();
        }
        return state() == wanted;
    }

    /** A finger put down and lifted at x, y, then one frame. */
    public void tap(float x, float y) {
        touch(x, y, true);
        frame();
    }

    /** The finger at x, y: down starts a new gesture, otherwise it moves within the last one. */
    public void touch(float x, float y, boolean down) {
        if (down) {
            downTime++;
        }
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(),
                down ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0);
        surface.onTouch(surface, event);
        event.recycle();
    }

    /** The phone tilted: an accelerometer reading handed to the surface, its sensor listener. */
    public void tilt(float x, float y) {
        SensorEvent event = SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[]{x, y, 9.8f}).build();
        surface.onSensorChanged(event);
    }

    /** The back key, as the window hands it to the focused surface, then one frame. */
    public void back() {
        surface.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        frame();
    }

    /** Screen point of a button centred on virtual x, y (thousandths of the shorter side). */
    private static float[] centre(int xVirt, int yVirt) {
        int dy = (HEIGHT - WIDTH) / 2;
        return new float[]{WIDTH * xVirt / 1000f, WIDTH * yVirt / 1000f + dy};
    }

    /** Screen point just inside a corner-placed button (negative: from the right or bottom). */
    private static float[] corner(int xVirt, int yVirt) {
        float x = WIDTH * xVirt / 1000f + (xVirt < 0 ? WIDTH : 0) + 10;
        float y = WIDTH * yVirt / 1000f + (yVirt < 0 ? HEIGHT : 0) + 10;
        return new float[]{x, y};
    }

    public void tapCentre(int xVirt, int yVirt) {
        float[] p = centre(xVirt, yVirt);
        tap(p[0], p[1]);
    }

    public void tapCorner(int xVirt, int yVirt) {
        float[] p = corner(xVirt, yVirt);
        tap(p[0], p[1]);
    }
}
