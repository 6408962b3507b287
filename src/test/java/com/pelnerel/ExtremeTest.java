/*
 * Follows one endless touch game from the start menu through a failure, a retry and the way home.
 * Along the way it checks the fragment top speed (private vMaxFrag), the best score and record
 * saved at the failure, and the hint flag set by the first failure and cleared afterwards. It also
 * checks the score handed to FailMenu2. GameHost supplies taps, frames and the helpers that make
 * fragments collide or hit the brush.
 */
package com.pelnerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelnerel.auxiliary.FameMessage;
import com.pelnerel.main.FameResultsStore;
import com.pelnerel.navigation.FailMenu2;
import com.pelnerel.physics.graphics.FameSpaceVizualization;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class ExtremeTest {

    private static float fragSpeed(FameSpaceVizualization space) {
        return ReflectionHelpers.getField(space, "vMaxFrag");
    }

    private static boolean hint(GameHost host) {
        return ReflectionHelpers.getField(host.machine, "hint");
    }

    @Test
    public void endlessGameStoresTheBestAndTheFirstFailureShowsTheHint() {
        // A stored extreme record makes the tap at 750,500 start the endless game.
        GameHost.store().saveMaxTouchExtrim(1);
        GameHost host = GameHost.atStartMenu();
        host.tapCentre(750, 500);
        assertEquals(FameMessage.RUNING, host.state());
        FameSpaceVizualization space = host.space();
        host.frame();
        assertEquals(1, space.frags.size());
        // One fragment gives a top speed of 233, the second raises it to 238, and a retry brings
        // it back to 228. These values pin the speed ramp exactly.
        assertEquals(233f, fragSpeed(space), 0);
        host.touch(470, 400, true);
        // The finger is held down while up to 700 frames run, about 11.2 s of clock, until a
        // second fragment spawns.
        for (int i = 0; i < 700 && space.frags.size() < 2; i++) {
            host.frame();
        }
        assertEquals(FameMessage.RUNING, host.state());
        assertEquals(2, space.frags.size());
        assertEquals(238f, fragSpeed(space), 0);

        GameHost.collidePair(space, 3, 3);
        host.frames(2);
        int score = space.getScore();
        assertTrue(score > 0);
        // Hitting the brush ends the game. Two frames later the hint is up and the store holds the
        // new record 4 and the score just reached.
        GameHost.hitBrush(space);
        host.frames(2);
        assertTrue(hint(host));
        FameResultsStore store = GameHost.store();
        assertEquals(4, store.loadMaxTouchExtrim());
        assertEquals(score, store.loadScoreTouchExtrim());

        host.frames(50);
        // After the hint has shown for 50 frames, this tap dismisses it and opens FAILED_MENU2,
        // which carries the same score.
        host.tapCentre(500, 550);
        assertFalse(hint(host));
        assertEquals(FameMessage.FAILED_MENU2, host.state());
        assertEquals(score, ((FailMenu2) ReflectionHelpers.getField(host.machine, "fameFailMenu2")).getScore());

        // The retry tap starts over with the score at 0.
        host.tapCentre(500, 500);
        assertEquals(FameMessage.RUNING, host.state());
        assertEquals(0, space.getScore());
        assertEquals(228f, fragSpeed(space), 0);
        // A second failure shows no hint. Going home leaves both stored records unchanged.
        host.failInto(FameMessage.FAILED_MENU2);
        assertFalse(hint(host));
        host.tapCentre(150, 150);
        assertEquals(FameMessage.START_MENU, host.state());
        assertEquals(4, store.loadMaxTouchExtrim());
        assertEquals(score, store.loadScoreTouchExtrim());
    }
}
