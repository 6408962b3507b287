/*
 * Checks the analytics events the game records, read back in order as FlurryAgent log lines. One
 * test follows a whole session: activity start, a skipped tutorial, a level start and restart,
 * then the activity's destruction. The other taps share on the extreme fail menu.
 */
package com.pelnerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelnerel.auxiliary.FameMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class AnalyticsTest {

    private static List<String> recorded() {
        return ShadowLog.getLogsForTag("FlurryAgent").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void sessionAndGameEventsAreRecordedWithTheirParameters() {
        GameHost host = GameHost.atStartMenu();
        // Building the activity alone records these two lines: the session start and the locale
        // parameter.
        assertEquals(List.of("session start com.pelnerel.drawemfeel", "event Start session locale {locale=eng}"),
                recorded());

        // With no progress the level tap opens the tutorial, and the back key a few frames later
        // records the skip.
        host.tapCentre(250, 500);
        host.frames(5);
        host.back();
        assertTrue(recorded().contains("event Tutorial user skiped tutorial"));

        // Level 3 is saved mid-session, so the next level tap starts level 3 and both its start
        // and its retry carry that number.
        GameHost.store().saveLevelTouch(3);
        host.tapCentre(250, 500);
        host.failInto(FameMessage.FAILED_MENU);
        host.tapCentre(500, 500);
        assertTrue(recorded().contains("event Start touch level {level=3}"));
        assertTrue(recorded().contains("event Restart touch level {level=3}"));

        // Ending the activity's life must leave the session end as the very last record.
        host.controller.pause().stop().destroy();
        assertEquals("session end com.pelnerel.drawemfeel", recorded().get(recorded().size() - 1));
    }

    @Test
    public void aShareTapIsRecorded() {
        GameHost.store().saveMaxTouchExtrim(1);
        GameHost.store().saveScoreTouchExtrim(1);
        GameHost host = GameHost.atStartMenu();
        // The tap at 750,500 starts the endless game. On FAILED_MENU2 the tap at 850,850 is the
        // one recorded as a Twitter share.
        host.tapCentre(750, 500);
        host.failInto(FameMessage.FAILED_MENU2);
        host.tapCentre(850, 850);
        assertTrue(recorded().contains("event User press share twitter"));
    }
}
