/*
 * Robolectric tests of single UI pieces built directly with screen sizes instead of through the
 * game: the gyro hint across the angle wrap, animation frame choice, placement of a wrapped image,
 * loading an image at its own size, animated texts returning to their base, and turning about the
 * centre. Drawing goes to the shared canvas, a 480x800 ARGB bitmap. The gyro test builds a
 * GameHost only so tilts can be fed to it.
 */
package com.pelnerel.fameui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.Looper;

import com.pelnerel.GameHost;
import com.pelnerel.navigation.FameDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystem;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class FameUiTest {
    /**
     * Target for every draw call; nothing reads its pixels.
     */
    private final Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));

    @Test
    public void aGyroTurnAcrossTheHalfTurnLineCounts() {
        GameHost host = new GameHost();
        FameAnimationGyro hint = new FameAnimationGyro(480, 800, 500, 500, 50);
        // For this hint the tilt decides ifTouched, so the point passed is (0, 0).
        host.tilt(-1, 1);
        assertFalse(hint.ifTouched(0, 0));
        // three eighths of a turn, through the point where the angle jumps from pi to -pi
        host.tilt(-0.01f, -1);
        assertTrue(hint.ifTouched(0, 0));
    }

    @Test
    public void framesThatDoNotDivideThePeriodStayInTheList() {
        // One-element array so the anonymous drawables can record which frame index drew last.
        final int[] drawn = {-1};
        FameAnime<FameDrawable> anime = new FameAnime<>(1000);
        FameAnime2 anime2 = new FameAnime2(1000);
        for (int i = 0; i < 3; i++) {
            final int frame = i;
            anime.add(new FameDrawable() {
                @Override
                public void draw(Canvas canvas) {
                    drawn[0] = frame;
                }
            });
            anime2.add(new FameLiteImg(480, 800, 100, 100, 0));
        }
        // Advances the clock to the last millisecond of the current 1000 ms period: with 400 ms
        // already past, it idles 599 ms to reach 999.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999 - ShadowSystem.currentTimeMillis() % 1000));
        anime.draw(canvas);
        anime2.draw(canvas);
        // At the end of the period the third frame, index 2, is drawn.
        assertEquals(2, drawn[0]);
    }

    @Test
    public void aWrappedImageOnALargeScreenIsLoweredByItsHeight() {
        FameLiteImgWrp wrp = new FameLiteImgWrp(new FameLiteImg(720, 1280, 200, 100, 0), 720, 1280, 0, 0);
        // 280 centres the square, 220 * 100 / 1000 / 2 = 11 the image
        assertEquals(22, wrp.x);
        assertEquals(291, wrp.y);
    }

    @Test
    public void anImageAlreadyAtItsSizeStaysDrawable() {
        // The context must be set before load can decode the resource.
        FameLiteImg.setContext(RuntimeEnvironment.getApplication());
        Bitmap decoded = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(),
                android.R.drawable.ic_delete, new BitmapFactory.Options());
        // Asking for the decoded size means no scaling; load must still succeed and the draw must
        // not fail.
        FameLiteImg img = new FameLiteImg(1000, 1000, decoded.getWidth(), decoded.getHeight(), android.R.drawable.ic_delete);
        assertTrue(img.load());
        img.draw(canvas, 0, 0);
    }

    @Test
    public void animatedTextsReturnToTheirBase() {
        FameTextNextLevelAnimation label = new FameTextNextLevelAnimation(480, 800, 240, 400, 432, 96, 0, Typeface.DEFAULT);
        label.setText("Level 2");
        label.animate();
        // 150 into the 200-long shrink at the end
        label.update(3550);
        assertEquals(63, label.textPaint.getAlpha());

        FameAnimationImpact impact = new FameAnimationImpact(480, 800, 100, 100, 360, 0, 96, 96, 0, Typeface.DEFAULT);
        impact.setText("+2");
        float width = impact.pxWidth;
        impact.animate();
        // By 1500 ms in total the impact animation has stopped and its width is back to the one
        // before it began.
        impact.update(300);
        impact.update(1200);
        assertFalse(impact.getAnimateState());
        assertEquals(width, impact.pxWidth, 0.01);

        FameText2 points = new FameText2(480, 800, 240, 20, 160, 26, 0, Typeface.DEFAULT);
        points.setText("12");
        float x = points.x;
        // Restarting the animation mid-run and then letting it finish must leave x where it began.
        points.animate();
        points.update(50);
        points.animate();
        points.update(500);
        assertEquals(x, points.x, 0.01);
    }

    @Test
    public void aRotatedImageTurnsAboutItsCentre() {
        FameImg.setContext(RuntimeEnvironment.getApplication());
        // Loads the image named "hand1.png" and turns it 90 degrees.
        FameImg hand = new FameImg(480, 800, 500, 500, "hand1.png");
        assertTrue(hand.load());
        hand.setRotate(90);
        hand.draw(canvas);
        float[] centre = {hand.width / 2f, hand.high / 2f};
        // Mapping the image's own centre through the draw matrix must land within 1 px of the
        // destination rectangle's centre.
        hand.matrix.mapPoints(centre);
        assertEquals(hand.imgRectDst.exactCenterX(), centre[0], 1);
        assertEquals(hand.imgRectDst.exactCenterY(), centre[1], 1);
    }
}
