/*
 * Robolectric tests that play the tutorial through in touch and in gyro mode, check the stored
 * levels and state that follow, and skip it with the back key. playTutorial reads the tutorial's
 * private step and space by reflection on every frame. It answers each waiting step as a player
 * would. It then moves the second fragment onto the first so the pair meets. Touch ends waiting in
 * the next-level menu, while gyro starts level 1 at once.
 */
package com.pelnerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;

import com.pelnerel.auxiliary.FameMessage;
import com.pelnerel.main.FameResultsStore;
import com.pelnerel.physics.main.FameSpace;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class TutorialTest {

    /**
     * Plays the running tutorial as a player who follows each hint: taps the finger (touch) or
     * turns the phone (gyro), and steers so that the two fragments of each step meet.
     */
    private static void playTutorial(GameHost host, boolean gyro) {
        Object tutorial = ReflectionHelpers.getField(host.machine, "fameTutorial");
        FameSpace space = ReflectionHelpers.getField(tutorial, "superFameSurfase");
        // At most 4000 frames, stopping as soon as the state leaves TUTORIAL.
        for (int i = 0; i < 4000 && host.state() == FameMessage.TUTORIAL; i++) {
            String step = ReflectionHelpers.getField(tutorial, "tutorialState").toString();
            // Steps whose name ends in _WAIT wait for the player to act before the tutorial goes
            // on.
            if (step.endsWith("_WAIT")) {
                if (gyro) {
                    // Gyro mode tilts one way, runs a frame, then tilts another way, so a turn
                    // happens between frames.
                    host.tilt(5, 0);
                    host.frame();
                    host.tilt(-5, -1);
                } else {
                    // Touch mode presses at the centre of the hint finger's circle.
                    PointF hint = ReflectionHelpers.getField(ReflectionHelpers.getField(tutorial, "finger"),
                            "pointfCircleCenter");
                    host.touch(hint.x, hint.y, true);
                }
            }
            // With exactly two fragments, the second is put on the first so they meet on the next
            // frame.
            if (space.frags.size() == 2) {
                space.frags.get(1).x = space.frags.get(0).x;
                space.frags.get(1).y = space.frags.get(0).y;
            }
            host.frame();
        }
    }

    @Test
    public void touchTutorialStoresLevelOneAndWaitsInTheNextLevelMenu() {
        GameHost host = GameHost.atStartMenu();
        host.tapCentre(250, 500);
        playTutorial(host, false);
        // One frame after NEXT_LEVEL, touch mode shows the next-level menu and waits there for 100
        // frames.
        assertEquals(FameMessage.NEXT_LEVEL, host.state());
        host.frame();
        assertEquals(FameMessage.NEXT_LEVEL_MENU, host.state());
        host.frames(100);
        assertEquals(FameMessage.NEXT_LEVEL_MENU, host.state());
        FameResultsStore store = GameHost.store();
        // Touch mode stores level 1 and extreme 1 for touch only; gyro stays 0.
        assertEquals(1, store.loadMaxLvlTouch());
        assertEquals(1, store.loadMaxTouchExtrim());
        assertEquals(0, store.loadMaxLvlGyro());
    }

    @Test
    public void gyroTutorialStoresLevelOneAndPlayStartsAtOnce() {
        GameHost host = GameHost.atStartMenu();
        // The tap at (650, 910) selects gyro before the tutorial starts.
        host.tapCentre(650, 910);
        host.tapCentre(250, 500);
        assertEquals(FameMessage.TUTORIAL, host.state());
        playTutorial(host, true);
        assertEquals(FameMessage.NEXT_LEVEL, host.state());
        host.frame();
        // In gyro mode the frame after NEXT_LEVEL starts play at level 1 with no menu.
        assertEquals(FameMessage.RUNING, host.state());
        assertEquals(1, (int) ReflectionHelpers.getField(host.space(), "level"));
        FameResultsStore store = GameHost.store();
        assertEquals(1, store.loadMaxLvlGyro());
        assertEquals(1, store.loadMaxGyroExtrim());
        assertEquals(0, store.loadMaxLvlTouch());
    }

    @Test
    public void backKeySkipsTheTutorial() {
        GameHost host = GameHost.atStartMenu();
        host.tapCentre(250, 500);
        host.frames(10);
        // Back during the tutorial returns to the start menu and stores no touch level.
        host.back();
        assertEquals(FameMessage.START_MENU, host.state());
        assertEquals(0, GameHost.store().loadMaxLvlTouch());
    }
}
