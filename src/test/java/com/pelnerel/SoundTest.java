/*
 * Robolectric tests of button sounds, vibration and background music. The helpers read
 * FameSoundEffect's static sound pool, vibrator and map of players by raw track id through
 * reflection. Each check then asks the shadow SoundPool which sounds were played, or asks a player
 * whether it plays. Music cross-fades run on their own threads, so waitFor polls with sleeps and
 * host.idle. Sound and music are switched by corner taps, and the music setting must outlast
 * destroying the activity and building a new host.
 */
package com.pelnerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.os.Vibrator;

import com.pelnerel.auxiliary.FameMessage;
import com.pelnerel.drawemfeel.R;
import com.pelnerel.effects.FameMediaPlayer;
import com.pelnerel.effects.FameSoundEffect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class SoundTest {

    /**
     * Looks the player up by raw resource id; a track with no player gives null, and playing would
     * then throw.
     */
    private static FameMediaPlayer player(int track) {
        Map<Integer, FameMediaPlayer> players =
                ReflectionHelpers.getStaticField(FameSoundEffect.class, "hashmapMapMediaPlayer");
        return players.get(track);
    }

    private static boolean playing(int track) {
        return player(track).isPlaying();
    }

    /** Waits until the track plays or stops; the cross-fades run on threads of their own. */
    private static void waitFor(GameHost host, int track, boolean on) throws InterruptedException {
        // At most 500 rounds of 10 ms plus idling, about five seconds, before the assertion
        // reports the wrong state.
        for (int i = 0; i < 500 && playing(track) != on; i++) {
            Thread.sleep(10);
            host.idle(0);
        }
        assertEquals(on, playing(track));
    }

    /** Taps at a centred button; tells which sound it played and that the phone buzzed 20 ms. */
    private static int tapSound(GameHost host, int xVirt, int yVirt) {
        ShadowSoundPool pool = shadowOf((SoundPool) ReflectionHelpers.getStaticField(FameSoundEffect.class, "soundPool"));
        // Clearing the record first means only sounds from this tap are found.
        pool.clearPlayed();
        host.frames(3);
        host.tapCentre(xVirt, yVirt);
        Vibrator vibrator = ReflectionHelpers.getStaticField(FameSoundEffect.class, "vibrator");
        // Every button tap must buzz for 20 ms, whether sound is on or off.
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(20, shadowOf(vibrator).getMilliseconds());
        // Checks the long sound and then the short one, and returns 0 when neither played, as with
        // sound off.
        for (int sound : new int[]{R.raw.additional2_new_long_dry, R.raw.additional2_new_short_dry}) {
            if (pool.wasResourcePlayed(sound)) {
                return sound;
            }
        }
        return 0;
    }

    @Test
    public void buttonsPlayTheirSoundAndBuzzAlsoWithSoundOff() {
        GameHost.store().saveLevelTouch(2);
        GameHost host = GameHost.atStartMenu();
        assertEquals(R.raw.additional2_new_short_dry, tapSound(host, 350, 910));
        // This corner tap switches sound off; the next taps must stay silent but still buzz.
        host.tapCorner(-130, -150);
        assertFalse(FameSoundEffect.soundOn);
        assertEquals(0, tapSound(host, 350, 910));
        // The silent tap at (250, 500) still starts the game.
        assertEquals(0, tapSound(host, 250, 500));
        assertEquals(FameMessage.RUNING, host.state());
        host.back();
        // The same corner tap switches sound on again, and the button at (500, 500) plays the long
        // sound.
        host.tapCorner(-130, -150);
        assertTrue(FameSoundEffect.soundOn);
        assertEquals(R.raw.additional2_new_long_dry, tapSound(host, 500, 500));
    }

    @Test
    public void playSwitchesBetweenTheMenuAndThePlayTrack() throws Exception {
        GameHost.store().saveLevelTouch(2);
        GameHost host = GameHost.atStartMenu();
        waitFor(host, R.raw.music_new_bass, true);

        // Starting play must fade in the play track and stop the menu bass.
        host.tapCentre(250, 500);
        host.frame();
        waitFor(host, R.raw.music_new_full_part2, true);
        waitFor(host, R.raw.music_new_bass, false);

        // Failing brings the menu bass back and stops the play track.
        host.failInto(FameMessage.FAILED_MENU);
        waitFor(host, R.raw.music_new_bass, true);
        waitFor(host, R.raw.music_new_full_part2, false);

        // the play track, stopped since the failure, goes on where the menu track is
        host.frames(200);
        // 200 frames let the bass advance; its position is the least that the resumed play track
        // may report.
        int failMenuPosition = player(R.raw.music_new_bass).getPos();
        host.tapCentre(500, 500);
        host.frame();
        waitFor(host, R.raw.music_new_full_part2, true);
        assertTrue(player(R.raw.music_new_full_part2).getPos() >= failMenuPosition);
    }

    @Test
    public void musicOffPausesTheTracksAndIsKeptForTheNextStart() throws Exception {
        GameHost host = GameHost.atStartMenu();
        waitFor(host, R.raw.music_new_bass, true);
        // This corner tap switches music off and pauses the bass; a second tap plays it again, and
        // a third leaves it off before the activity is destroyed.
        host.tapCorner(-260, -150);
        assertFalse(playing(R.raw.music_new_bass));
        host.tapCorner(-260, -150);
        assertTrue(playing(R.raw.music_new_bass));
        host.tapCorner(-260, -150);
        host.controller.pause().stop().destroy();

        GameHost again = GameHost.atStartMenu();
        again.frames(100);
        // After 100 frames of a new start the bass must still be silent, so the music setting was
        // kept.
        assertFalse(playing(R.raw.music_new_bass));
        again.tapCorner(-260, -150);
        waitFor(again, R.raw.music_new_bass, true);
    }
}
