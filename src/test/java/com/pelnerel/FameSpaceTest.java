/*
 * Checks how the play field scores colliding fragments, when it fails, and how single points steer
 * toward a target. levelTwo starts a level 2 touch game, clears the spawned fragments and runs two
 * 16 ms steps. Each test then adds fragments with GameHost.collidePair or hitBrush, steps the
 * field with update3, and reads the points, score and reported state. The last test drives a brush
 * point and a curved fragment point directly.
 */
package com.pelnerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelnerel.auxiliary.FameMessage;
import com.pelnerel.physics.graphics.FameSpaceVizualization;
import com.pelnerel.physics.points.FameAcceleratedPoint;
import com.pelnerel.physics.points.FameCurvedAcceleratedPoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class FameSpaceTest {

    /** The play field of a running level 2 game (target 6 points), its brush live, no fragments. */
    private static FameSpaceVizualization levelTwo() {
        GameHost.store().saveLevelTouch(2);
        GameHost host = GameHost.atStartMenu();
        host.tapCentre(250, 500);
        FameSpaceVizualization space = host.space();
        space.frags.clear();
        space.update3(16, 0, 0);
        space.update3(16, 0, 0);
        return space;
    }

    @Test
    public void collidingFragmentsScoreAndTheSameColourDoubles() {
        FameSpaceVizualization space = levelTwo();
        // Colours 1 and 2 give 2 points and a score of 60. The same-colour pair 3,3 adds 4 points,
        // so the total reaches 6 and the score 180, 30 per point in both steps. Six points meets
        // the target, so the field reports NEXT_LEVEL.
        GameHost.collidePair(space, 1, 2);
        space.update3(16, 0, 0);
        assertEquals(2, space.getPoints());
        assertEquals(60, space.getScore());

        GameHost.collidePair(space, 3, 3);
        space.update3(16, 0, 0);
        assertEquals(6, space.getPoints());
        assertEquals(180, space.getScore());
        assertEquals(FameMessage.NEXT_LEVEL, space.findCurrentState());
    }

    @Test
    public void fragmentsMeetingOffScreenScoreNothing() {
        FameSpaceVizualization space = levelTwo();
        GameHost.collidePair(space, 1, 1);
        // Moving both fragments to xVirt -500 puts their meeting off screen, where it earns no
        // points.
        space.frags.get(0).xVirt = -500;
        space.frags.get(1).xVirt = -500;
        space.update3(16, 0, 0);
        assertEquals(0, space.getPoints());
    }

    @Test
    public void theBrushHittingAFragmentFailsEvenWhenTheTargetIsReached() {
        FameSpaceVizualization space = levelTwo();
        // The pairs 2,2 and 1,2 bring 4 + 2 = 6 points. The brush hit in the same step still makes
        // the state FAILED.
        GameHost.collidePair(space, 2, 2);
        GameHost.collidePair(space, 1, 2);
        GameHost.hitBrush(space);
        space.update3(16, 0, 0);
        assertTrue(space.getPoints() >= 6);
        assertEquals(FameMessage.FAILED, space.findCurrentState());
    }

    @Test
    public void pointsSnapOntoATargetWithinOneStepAndTurningKeepsTheHomingPull() {
        // The target at 2,0 lies within one 16 ms step of travel, so the point lands exactly on x
        // = 2 without overshooting.
        FameAcceleratedPoint brush = new FameAcceleratedPoint(0, 0, 0, 1000, 1);
        brush.setVMax(300);
        brush.update(16, 2, 0);
        assertEquals(2, brush.x, 0);

        FameCurvedAcceleratedPoint frag = new FameCurvedAcceleratedPoint(0, 0, 200, 100, 250, 1);
        frag.update(16, 100, 100);
        // the target now lies behind the fragment's heading: it turns on its circle
        frag.update(16, -100, -100);
        // After the turn, the private acceleration still reads 100.
        assertEquals(100f, (float) ReflectionHelpers.getField(frag, "acc"), 0);
    }
}
