/*
 * Checks tilt control. The surface is the accelerometer listener while the activity lives, and it
 * turns each reading into a touch point 100 px from the screen centre. Only a gyro game moves the
 * brush by that point. A game switches to gyro with the tap at 650,910 on the start menu. The
 * private brush acceleration accFb shows the gyro tuning in level games started from the start
 * menu and from the levels menu, and in the endless game.
 */
package com.pelnerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.SensorManager;

import com.pelnerel.auxiliary.FameMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class GyroTest {

    /** A level game in the chosen control; returns how far the brush moved along x under a tilt. */
    private static float brushMoveUnderTilt(boolean gyro) {
        // Both controls get stored progress, so either level tap starts a game rather than the
        // tutorial.
        GameHost.store().saveLevelTouch(2);
        GameHost.store().saveLevelGyro(2);
        GameHost host = GameHost.atStartMenu();
        if (gyro) {
            // This tap switches the start menu to gyro control before the game starts.
            host.tapCentre(650, 910);
        }
        host.tapCentre(250, 500);
        assertEquals(FameMessage.RUNING, host.state());
        host.frame();
        float startX = host.space().fameBrush.x;
        for (int i = 0; i < 30; i++) {
            // Each frame gets a fresh reading tilted to x = -3. In the gyro game the brush ends
            // right of where it started, and in the touch game left of it, so the rightward move
            // comes from the tilt.
            host.tilt(-3, 0);
            host.frame();
        }
        return host.space().fameBrush.x - startX;
    }

    @Test
    public void tiltSteersTheBrushOnlyInAGyroGame() {
        assertTrue(brushMoveUnderTilt(true) > 0);
        assertTrue(brushMoveUnderTilt(false) < 0);
    }

    private static int brushAcceleration(GameHost host) {
        assertEquals(FameMessage.RUNING, host.state());
        // accFb is a float field and is cast to int so the expected tunings compare exactly.
        return (int) (float) ReflectionHelpers.getField(host.space(), "accFb");
    }

    @Test
    public void gyroGamesFromEveryMenuGetTheGyroTuning() {
        GameHost.store().saveLevelGyro(5);
        GameHost.store().saveMaxGyroExtrim(1);
        GameHost host = GameHost.atStartMenu();
        host.tapCentre(650, 910);
        host.tapCentre(250, 500);
        // A gyro level game gets 461. So does a level game reached through back, the exit menu's
        // levels button at 150,850 and the levels menu's start at 500,850. After going home
        // (150,150), the endless game gets 449, so the gyro choice lasts across these menus.
        assertEquals(461, brushAcceleration(host));
        host.back();
        host.tapCentre(150, 850);
        host.tapCentre(500, 850);
        assertEquals(461, brushAcceleration(host));
        host.back();
        host.tapCentre(150, 150);
        host.tapCentre(750, 500);
        assertEquals(449, brushAcceleration(host));
    }

    @Test
    public void theTiltListenerEndsWithTheActivity() {
        GameHost host = GameHost.atStartMenu();
        ShadowSensorManager sensors = shadowOf((SensorManager) host.activity.getSystemService(Context.SENSOR_SERVICE));
        // The surface must be a registered listener at the start menu and be gone once the
        // activity is destroyed.
        assertTrue(sensors.hasListener(host.surface));
        host.controller.pause().stop().destroy();
        assertFalse(sensors.hasListener(host.surface));
    }

    @Test
    public void tiltPointsFromTheScreenCentreAHundredPixelsTowardTheTilt() {
        GameHost host = GameHost.atStartMenu();
        // Gyro control is set directly on the surface, so the readings move the touch point
        // without starting a game.
        ReflectionHelpers.setField(host.surface, "controlType", com.pelnerel.auxiliary.ControlType.GYRO);
        // For the tilt -3,4 (length 5), the point is 240 + 100·0.6 = 300 and 400 + 100·0.8 = 480.
        // The x reading is mirrored, the y reading is not. For 0,-2, x stays 240 and y is 400 −
        // 100 = 300.
        host.tilt(-3, 4);
        assertEquals(300, (int) ReflectionHelpers.getField(host.surface, "touchX"));
        assertEquals(480, (int) ReflectionHelpers.getField(host.surface, "touchY"));
        host.tilt(0, -2);
        assertEquals(240, (int) ReflectionHelpers.getField(host.surface, "touchX"));
        assertEquals(300, (int) ReflectionHelpers.getField(host.surface, "touchY"));
    }
}
