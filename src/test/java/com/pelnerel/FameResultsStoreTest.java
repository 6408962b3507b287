/*
 * Checks the save rules of FameResultsStore, which keeps progress in the "drawme" shared
 * preferences. Level maxima only rise, while the current level follows each save. Scores are
 * replaced only by strictly higher ones. Sound and music are kept as the ints 1 and 2. The banner
 * mode is chosen once, at the first start. stored reads a raw int, giving 0 when the key is
 * missing.
 */
package com.pelnerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.pelnerel.main.FameResultsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class FameResultsStoreTest {

    private static int stored(String key) {
        return RuntimeEnvironment.getApplication().getSharedPreferences("drawme", Context.MODE_PRIVATE).getInt(key, 0);
    }

    @Test
    public void levelsOnlyRiseWhileTheCurrentLevelFollows() {
        FameResultsStore store = GameHost.store();
        store.saveLevelTouch(5);
        store.saveLevelTouch(3);
        // Saving 3 after 5 leaves the maximum at 5 but moves the current level to 3.
        assertEquals(5, store.loadMaxLvlTouch());
        assertEquals(3, store.loadCurrentLvlTouch());
        store.saveLevelGyro(2);
        store.saveLevelGyro(1);
        assertEquals(2, store.loadMaxLvlGyro());
    }

    @Test
    public void scoresAreKeptOnlyWhenStrictlyHigher() {
        FameResultsStore store = GameHost.store();
        store.saveScoreTouchExtrim(10);
        store.saveScoreTouchExtrim(7);
        store.saveScoreTouchExtrim(10);
        assertEquals(10, store.loadScoreTouchExtrim());
        store.saveScoreTouchExtrim(11);
        assertEquals(11, store.loadScoreTouchExtrim());
        store.saveScoreGyroExtrim(4);
        store.saveScoreGyroExtrim(3);
        assertEquals(4, store.loadScoreGyroExtrim());
        // Saving a score of 0 leaves the raw value at 0.
        store.saveScoreLvlTouch(0);
        assertEquals(0, stored("scorelvltouch"));
        store.saveScoreLvlTouch(50);
        store.saveScoreLvlGyro(80);
        store.saveScoreLvlGyro(60);
        assertEquals(50, store.loadScoreLvlTouch());
        assertEquals(80, store.loadScoreLvlGyro());
    }

    @Test
    public void soundAndMusicAreKeptAsOneForOnAndTwoForOff() {
        FameResultsStore store = GameHost.store();
        // With nothing saved, both sound and music load as on.
        assertTrue(store.loadSoundState());
        assertTrue(store.loadMusicState());
        store.saveSoundState(false);
        store.saveMusicState(true);
        // Off is stored as 2 and on as 1; these raw ints are what a stored preference holds.
        assertEquals(2, stored("soundstate2"));
        assertEquals(1, stored("musicstate2"));
        assertFalse(store.loadSoundState());
        assertTrue(store.loadMusicState());
    }

    @Test
    public void bannerModeIsChosenAtTheFirstStartAndThenKept() {
        // A first start with nothing saved picks banner mode 2, and progress saved afterwards does
        // not change it on the next start.
        new GameHost();
        assertEquals(2, GameHost.store().loadBannerState());
        GameHost.store().saveLevelTouch(3);
        new GameHost();
        assertEquals(2, GameHost.store().loadBannerState());
    }

    @Test
    public void progressAtTheFirstStartGivesBannerModeOne() {
        // Any progress stored before the first start, here a gyro extreme record, gives banner
        // mode 1.
        GameHost.store().saveMaxGyroExtrim(2);
        new GameHost();
        assertEquals(1, GameHost.store().loadBannerState());
    }
}
