/*
 * Robolectric tests of the loading screen and the start menu: how long loading lasts, skipping it
 * with a tap, picking touch or gyro control with its stored bests, keeping the sound and music
 * settings across starts, the link menu and the back key. The start menu is reached through the
 * state machine's private fameStartMenu field. Its shown texts and button alphas are then read by
 * reflection, so a change in those field names breaks these helpers. Link pages are checked
 * through the intents the activity started.
 */
package com.pelnerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pelnerel.auxiliary.ControlType;
import com.pelnerel.auxiliary.FameMessage;
import com.pelnerel.effects.FameSoundEffect;
import com.pelnerel.fameui.FameButton;
import com.pelnerel.fameui.FameButton2;
import com.pelnerel.main.FameResultsStore;
import com.pelnerel.main.FameStateMachine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class StartTest {

    private static Object startMenu(GameHost host) {
        return ReflectionHelpers.getField(host.machine, "fameStartMenu");
    }

    /**
     * Reads the text field of the start-menu member named by text, for example "levelNimberTxt".
     */
    private static String shown(GameHost host, String text) {
        return ReflectionHelpers.getField(ReflectionHelpers.getField(startMenu(host), text), "text");
    }

    /**
     * A button's paint alpha shows whether it is selected: 255 for the chosen control and 88 for
     * the other.
     */
    private static int alpha(Object menu, String button) {
        return ((FameButton) ReflectionHelpers.getField(menu, button)).paint.getAlpha();
    }

    @Test
    public void loadingGivesWayToStartMenuAfterThreeSeconds() {
        GameHost host = new GameHost();
        // After 150 frames loading is still showing; then up to 1000 more frames are allowed for
        // the start menu.
        host.frames(150);
        assertEquals(FameMessage.LOADING, host.state());
        assertTrue(host.runUntil(FameMessage.START_MENU, 1000));
    }

    @Test
    public void aTapOnTheLogoSkipsTheLoading() {
        GameHost host = new GameHost();
        host.frames(10);
        // A tap at (500, 450) during loading jumps straight to the start menu.
        host.tapCentre(500, 450);
        assertEquals(FameMessage.START_MENU, host.state());
    }

    @Test
    public void touchAndGyroChooseTheControlAndItsBestResults() {
        FameResultsStore store = GameHost.store();
        // Touch and gyro get different stored values so that each display can be told apart.
        store.saveLevelTouch(4);
        store.saveLevelGyro(7);
        store.saveScoreTouchExtrim(120);
        store.saveScoreGyroExtrim(321);
        GameHost host = GameHost.atStartMenu();
        assertEquals("4", shown(host, "levelNimberTxt"));
        assertEquals("120", shown(host, "extrimScoreTxt"));

        // The tap at (650, 910) selects gyro, and the menu swaps to the gyro level and extreme
        // score.
        host.tapCentre(650, 910);
        assertEquals(ControlType.GYRO, FameStateMachine.startMenuControlType);
        assertEquals(255, alpha(startMenu(host), "gyroModeButton"));
        assertEquals(88, alpha(startMenu(host), "touchModeButton"));
        assertEquals("7", shown(host, "levelNimberTxt"));
        assertEquals("321", shown(host, "extrimScoreTxt"));

        // The tap at (350, 910) selects touch again.
        host.tapCentre(350, 910);
        assertEquals(ControlType.TOUCH, FameStateMachine.startMenuControlType);
        assertEquals(88, alpha(startMenu(host), "gyroModeButton"));
        assertEquals("4", shown(host, "levelNimberTxt"));
    }

    @Test
    public void soundAndMusicTogglesAreKeptAcrossStarts() {
        GameHost host = GameHost.atStartMenu();
        // Both corner toggles are switched off before the activity is destroyed.
        host.tapCorner(-130, -150);
        host.tapCorner(-260, -150);
        assertFalse(FameSoundEffect.soundOn);
        host.controller.pause().stop().destroy();

        GameHost again = GameHost.atStartMenu();
        assertFalse(FameSoundEffect.isSoundOn());
        assertFalse(FameSoundEffect.isMusicOn());
        // The sound button is drawn at alpha 200 while sound is off.
        assertEquals(200, ((FameButton2) ReflectionHelpers.getField(startMenu(again), "soundButton")).paint.getAlpha());

        again.tapCorner(-130, -150);
        assertTrue(FameSoundEffect.isSoundOn());
    }

    @Test
    public void linkMenuOpensTheFourPagesAndGoesHome() {
        GameHost host = GameHost.atStartMenu();
        // This corner tap opens the link menu.
        host.tapCorner(60, -150);
        assertEquals(FameMessage.LINK_MENU, host.state());

        host.tapCentre(150, 400);
        host.tapCentre(150, 700);
        host.tapCentre(850, 400);
        host.tapCentre(850, 700);
        // Each intent is inserted at the front, so the list is the reverse of the order
        // getNextStartedActivity hands them out.
        List<String> opened = new ArrayList<>();
        Intent intent;
        while ((intent = shadowOf(host.activity).getNextStartedActivity()) != null) {
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            opened.add(0, intent.getDataString());
        }
        assertEquals(List.of("http://www.facebook.com/examplestudio", "http://www.facebook.com/examplegroup",
                "https://twitter.com/examplestudio", "https://twitter.com/example_group"), opened);
        // Opening a page leaves the link menu open.
        assertEquals(FameMessage.LINK_MENU, host.state());

        host.tapCentre(150, 150);
        assertEquals(FameMessage.START_MENU, host.state());
    }

    @Test
    public void backKeyReturnsToTheStartMenuAndThereGoesHome() {
        GameHost host = GameHost.atStartMenu();
        host.tapCorner(60, -150);
        // Back from the link menu returns to the start menu; back there starts the home screen.
        host.back();
        assertEquals(FameMessage.START_MENU, host.state());

        host.back();
        Intent home = shadowOf(host.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }
}
