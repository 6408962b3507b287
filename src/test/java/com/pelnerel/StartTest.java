package com.pelnerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelnerel.auxiliary.FameMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class StartTest {

    @Test
    public void loadingGivesWayToStartMenuAfterThreeSeconds() {
        GameHost host = new GameHost();
        host.frames(150);
        assertEquals(FameMessage.LOADING, host.state());
        assertTrue(host.runUntil(FameMessage.START_MENU, 1000));
    }
}
