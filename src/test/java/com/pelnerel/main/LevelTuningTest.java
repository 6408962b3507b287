/*
 * Robolectric tests that pin the level tuning nextLevelInit writes into the current space, for
 * each control type, game mode and level. tuning sets the machine's space, mode, control and level
 * by hand in the order nextLevelInit needs. It then reads back four float fields cut to int and
 * the points target. Changing any tuning formula means updating these tables.
 */
package com.pelnerel.main;

import static org.junit.Assert.assertArrayEquals;

import com.pelnerel.GameHost;
import com.pelnerel.auxiliary.ControlType;
import com.pelnerel.auxiliary.GameMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class LevelTuningTest {

    /** Brush acceleration and speed, fragment speed and acceleration, points target. */
    private static int[] tuning(FameStateMachine machine, ControlType control, GameMode mode, int level) {
        // LVL mode uses the touch space, any other mode the extreme space, and the space is loaded
        // before nextLevelInit writes into it.
        machine.fameSpace = mode == GameMode.LVL ? machine.fameSpaceTouch : machine.fameSpaceExtrim;
        machine.fameSpace.load();
        machine.gameMode = mode;
        machine.controlTypeGlobal = control;
        // currentLevel is private, so it is set by reflection.
        ReflectionHelpers.setField(machine, "currentLevel", level);
        machine.nextLevelInit();
        int[] values = new int[5];
        String[] fields = {"accFb", "vMaxFb", "vMaxFrag", "accFrag"};
        for (int i = 0; i < fields.length; i++) {
            // The fields are floats; the cast drops the fraction, so 666.9 would read as 666.
            values[i] = (int) (float) ReflectionHelpers.getField(machine.fameSpace, fields[i]);
        }
        values[4] = ReflectionHelpers.getField(machine.fameSpace, "nextLevelPointsCount");
        return values;
    }

    @Test
    public void touchLevelsGrowThroughTheFourTiers() {
        FameStateMachine machine = new GameHost().machine;
        // Level 1 needs 4 points while levels 0 and 5 need 8; from level 10 the speeds step up and
        // the target grows to 20 by level 30.
        assertArrayEquals(new int[]{666, 200, 213, 200, 8}, tuning(machine, ControlType.TOUCH, GameMode.LVL, 0));
        assertArrayEquals(new int[]{675, 205, 228, 208, 4}, tuning(machine, ControlType.TOUCH, GameMode.LVL, 1));
        assertArrayEquals(new int[]{695, 225, 260, 240, 8}, tuning(machine, ControlType.TOUCH, GameMode.LVL, 5));
        assertArrayEquals(new int[]{926, 287, 324, 304, 8}, tuning(machine, ControlType.TOUCH, GameMode.LVL, 10));
        assertArrayEquals(new int[]{936, 297, 340, 320, 10}, tuning(machine, ControlType.TOUCH, GameMode.LVL, 12));
        assertArrayEquals(new int[]{951, 312, 379, 359, 14}, tuning(machine, ControlType.TOUCH, GameMode.LVL, 20));
        assertArrayEquals(new int[]{951, 312, 408, 388, 20}, tuning(machine, ControlType.TOUCH, GameMode.LVL, 30));
    }

    @Test
    public void gyroLevelsAndGamesGetTheGyroTuning() {
        FameStateMachine machine = new GameHost().machine;
        assertArrayEquals(new int[]{446, 133, 146, 133, 8}, tuning(machine, ControlType.GYRO, GameMode.LVL, 0));
        assertArrayEquals(new int[]{461, 148, 171, 158, 8}, tuning(machine, ControlType.GYRO, GameMode.LVL, 5));
        assertArrayEquals(new int[]{616, 190, 215, 201, 8}, tuning(machine, ControlType.GYRO, GameMode.LVL, 10));
        // At level 20 gyro is tuned above touch, yet at level 30 both give the same values.
        assertArrayEquals(new int[]{971, 332, 411, 391, 14}, tuning(machine, ControlType.GYRO, GameMode.LVL, 20));
        assertArrayEquals(new int[]{951, 312, 408, 388, 20}, tuning(machine, ControlType.GYRO, GameMode.LVL, 30));
        // Extreme mode has no points target, and touch extreme gets the same values as touch level
        // 1.
        assertArrayEquals(new int[]{449, 136, 151, 138, 0}, tuning(machine, ControlType.GYRO, GameMode.EXTRIM, 0));
        assertArrayEquals(new int[]{675, 205, 228, 208, 0}, tuning(machine, ControlType.TOUCH, GameMode.EXTRIM, 0));
    }
}
