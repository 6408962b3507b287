/*
 * Drives touch-control level games through their menus. It covers the tutorial for a player with
 * no progress, a start at the stored level, the next-level and link menus, and the fail menu's
 * retry, home and levels buttons. It also covers the levels menu's range and the pause menu. The
 * level helper reads the play field's private level. failedAt saves a level, starts a game at it
 * and fails once, leaving the fail menu faded in and ready for taps.
 */
package com.pelnerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelnerel.auxiliary.FameMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class LevelGameTest {

    private static int level(GameHost host) {
        return ReflectionHelpers.getField(host.space(), "level");
    }

    /** Level game from the start menu, failed once: the fail menu is open and takes taps. */
    private static GameHost failedAt(int storedLevel) {
        GameHost.store().saveLevelTouch(storedLevel);
        GameHost host = GameHost.atStartMenu();
        // The tap at 250,500 on the start menu starts the level game at the stored level.
        host.tapCentre(250, 500);
        host.failInto(FameMessage.FAILED_MENU);
        return host;
    }

    @Test
    public void firstLevelGameOpensTheTutorial() {
        // With nothing stored, the same tap opens the tutorial instead of a game.
        GameHost host = GameHost.atStartMenu();
        host.tapCentre(250, 500);
        assertEquals(FameMessage.TUTORIAL, host.state());
    }

    @Test
    public void storedProgressStartsThereAndReachingThePointsGoesToTheNextLevel() {
        GameHost.store().saveLevelTouch(3);
        GameHost host = GameHost.atStartMenu();
        host.tapCentre(250, 500);
        assertEquals(FameMessage.RUNING, host.state());
        assertEquals(3, level(host));

        // Two same-colour pairs give 4 points each, 8 in all after two frames.
        GameHost.collidePair(host.space(), 1, 1);
        GameHost.collidePair(host.space(), 2, 2);
        host.frames(2);
        assertEquals(8, host.space().getPoints());
        // Reaching the points opens NEXT_LEVEL_MENU within 200 ms and raises the stored maximum
        // from 3 to 4.
        assertTrue(host.runUntil(FameMessage.NEXT_LEVEL_MENU, 200));
        assertEquals(4, GameHost.store().loadMaxLvlTouch());

        // The menu needs 60 frames before it takes the tap at 500,550. The next game may need up
        // to 5000 ms of frames, and it starts level 4 with no points.
        host.frames(60);
        host.tapCentre(500, 550);
        assertTrue(host.runUntil(FameMessage.RUNING, 5000));
        assertEquals(4, level(host));
        assertEquals(0, host.space().getPoints());
    }

    @Test
    public void winningTheLastLevelOpensTheLinkMenu() {
        // Level 50 is stored, and five 4,4 pairs reach its target. Winning it opens LINK_MENU
        // rather than the next-level menu, and the stored maximum stays 50.
        GameHost.store().saveLevelTouch(50);
        GameHost host = GameHost.atStartMenu();
        host.tapCentre(250, 500);
        for (int i = 0; i < 5; i++) {
            GameHost.collidePair(host.space(), 4, 4);
        }
        assertTrue(host.runUntil(FameMessage.LINK_MENU, 200));
        assertEquals(50, GameHost.store().loadMaxLvlTouch());
    }

    @Test
    public void failMenuRetriesGoesHomeOrToTheLevels() {
        GameHost host = failedAt(2);
        // A pair added while the fail menu is open must not count: the retry at 500,500 restarts
        // level 2 with 0 points.
        GameHost.collidePair(host.space(), 1, 2);
        host.tapCentre(500, 500);
        assertEquals(FameMessage.RUNING, host.state());
        assertEquals(0, host.space().getPoints());
        assertEquals(2, level(host));

        host = failedAt(2);
        // From a fresh failure, 150,150 goes home and 150,850 opens the levels menu.
        host.tapCentre(150, 150);
        assertEquals(FameMessage.START_MENU, host.state());

        host = failedAt(2);
        host.tapCentre(150, 850);
        assertEquals(FameMessage.LEVELS_MENU, host.state());
    }

    @Test
    public void levelsMenuStaysWithinTheStoredLevelsAndStartsTheChosenOne() {
        GameHost host = failedAt(2);
        host.tapCentre(150, 850);
        Object menu = ReflectionHelpers.getField(host.machine, "fameLevelMenu");
        // In the levels menu, 850,500 steps up and 150,500 steps down. The value is 2 after one
        // step up, and three steps down stop at 0. One step up from there starts game level 1.
        host.tapCentre(850, 500);
        assertEquals(2, (int) ReflectionHelpers.getField(menu, "level"));
        for (int i = 0; i < 3; i++) {
            host.tapCentre(150, 500);
        }
        assertEquals(0, (int) ReflectionHelpers.getField(menu, "level"));
        host.tapCentre(850, 500);
        host.tapCentre(500, 850);
        assertEquals(FameMessage.RUNING, host.state());
        assertEquals(1, level(host));
        // Failing level 1 leaves the stored maximum at 2.
        GameHost.hitBrush(host.space());
        host.frames(3);
        assertEquals(2, GameHost.store().loadMaxLvlTouch());

        // From the opening value, two steps down and the start button lead to the tutorial.
        host = failedAt(2);
        host.tapCentre(150, 850);
        host.tapCentre(150, 500);
        host.tapCentre(150, 500);
        host.tapCentre(500, 850);
        assertEquals(FameMessage.TUTORIAL, host.state());
    }

    @Test
    public void backKeyOrLeavingTheAppPausesPlay() {
        GameHost.store().saveLevelTouch(2);
        GameHost host = GameHost.atStartMenu();
        host.tapCentre(250, 500);
        // The back key pauses into EXIT_MENU with the levels button shown, and 500,500 resumes
        // play.
        host.back();
        assertEquals(FameMessage.EXIT_MENU, host.state());
        assertTrue((boolean) ReflectionHelpers.getField(ReflectionHelpers.getField(host.machine, "fameExitMenu"), "showLavelButton"));
        host.tapCentre(500, 500);
        assertEquals(FameMessage.RUNING, host.state());

        // Pausing the activity makes the next frame open the exit menu, whose button at 150,850
        // leads to the levels menu.
        host.controller.pause();
        host.frame();
        assertEquals(FameMessage.EXIT_MENU, host.state());
        host.tapCentre(150, 850);
        assertEquals(FameMessage.LEVELS_MENU, host.state());
    }

    @Test
    public void extremePauseHasNoLevelsButtonAndHomeLeaves() {
        // In the endless game the exit menu hides the levels button, so a tap at 150,850 keeps the
        // state at EXIT_MENU, while 150,150 still goes home.
        GameHost.store().saveMaxTouchExtrim(5);
        GameHost host = GameHost.atStartMenu();
        host.tapCentre(750, 500);
        assertEquals(FameMessage.RUNING, host.state());
        host.back();
        assertFalse((boolean) ReflectionHelpers.getField(ReflectionHelpers.getField(host.machine, "fameExitMenu"), "showLavelButton"));
        host.tapCentre(150, 850);
        assertEquals(FameMessage.EXIT_MENU, host.state());
        host.tapCentre(150, 150);
        assertEquals(FameMessage.START_MENU, host.state());
    }
}
