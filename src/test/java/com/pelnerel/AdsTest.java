/*
 * Checks when the game shows its ad banner and records an interstitial, driving FameActivity
 * through GameHost and reading the FlurryAgent log lines. The failures helper starts a level game,
 * fails into the fail menu and retries, noting after each failure whether the banner is visible.
 * The tests compare those notes, and the number of interstitials, across stored progress and
 * device locale.
 */
package com.pelnerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.pelnerel.auxiliary.FameMessage;
import com.pelnerel.main.FameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class AdsTest {

    /** A level game failed once more; tells whether the banner shows on the fail menu. */
    private static boolean bannerOnFailure(GameHost host) {
        // failInto hits the brush, runs frames until the fail menu opens, then runs 50 more so the
        // menu has faded in before the visibility is read.
        host.failInto(FameMessage.FAILED_MENU);
        return FameActivity.adView.getVisibility() == View.VISIBLE;
    }

    private static long adsShown() {
        // Each interstitial is counted by its "event Show AD" record under the FlurryAgent tag.
        return ShadowLog.getLogsForTag("FlurryAgent").stream().filter(log -> log.msg.equals("event Show AD")).count();
    }

    /** Failures of a player with no progress; then the fail menu is left with retry. */
    private static boolean[] failures(int count) {
        // The host is built before any progress is saved, so the banner mode chosen at the first
        // start sees a player with no progress.
        GameHost host = GameHost.atStartMenu();
        // Level 2 is saved only so that the next tap starts a level game; with nothing stored it
        // would open the tutorial.
        GameHost.store().saveLevelTouch(2);
        host.tapCentre(250, 500);
        boolean[] banner = new boolean[count];
        for (int i = 0; i < count; i++) {
            banner[i] = bannerOnFailure(host);
            // The retry tap restarts play, and the banner must be hidden again while the game
            // runs.
            host.tapCentre(500, 500);
            assertEquals(View.INVISIBLE, FameActivity.adView.getVisibility());
        }
        return banner;
    }

    @Test
    public void bannerShowsOnlyOnFailMenusForAPlayerWhoStartedWithNoProgress() {
        boolean[] banner = failures(2);
        assertTrue(banner[0] && banner[1]);
        assertEquals(0, adsShown());
    }

    @Test
    public void aPlayerWithProgressNeverSeesTheBanner() {
        // Here progress is saved before the first start, which fixes the banner mode that keeps
        // this player's fail menu bare.
        GameHost.store().saveLevelTouch(2);
        GameHost host = GameHost.atStartMenu();
        host.tapCentre(250, 500);
        assertEquals(false, bannerOnFailure(host));
    }

    @Test
    @Config(qualifiers = "zh-w480dp-h800dp-mdpi")
    public void chineseOrKoreanPlayersSeeTheInterstitialOnEverySecondFailure() {
        // With the zh qualifier, three failures give two interstitials, and only the second fail
        // menu shows the banner.
        boolean[] banner = failures(3);
        assertEquals(2, adsShown());
        assertEquals(false, banner[0]);
        assertEquals(true, banner[1]);
        assertEquals(false, banner[2]);
    }
}
