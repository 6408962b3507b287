/*
 * Checks the touch areas of the two button kinds against their loaded pictures on a 480x800
 * screen. FameButton centres its picture on a point; FameButton2 places its picture from the right
 * and bottom edges. A GameHost is built first so the game's activity is set up before load runs.
 */
package com.pelnerel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelnerel.fameui.FameButton;
import com.pelnerel.fameui.FameButton2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class FameButtonTest {

    @Test
    public void centredButtonTakesTouchesStrictlyInsideItsPicture() {
        new GameHost();
        FameButton retry = new FameButton(480, 800, 500, 500, 900, 450, "retry_l.png", 0);
        assertTrue(retry.load());
        // the 432x216 picture is centred on 240,400
        assertTrue(retry.ifTouched(240, 400));
        // The picture spans x 24..456 and y 292..508 (240±216, 400±108), and a touch counts only
        // strictly inside. So 25,293 hits, while 24 and 508 on the edges miss.
        assertTrue(retry.ifTouched(25, 293));
        assertFalse(retry.ifTouched(24, 400));
        assertFalse(retry.ifTouched(240, 508));
        assertFalse(retry.ifTouched(0, 400));
    }

    @Test
    public void cornerButtonIsMeasuredFromTheRightAndBottomEdges() {
        new GameHost();
        FameButton2 sound = new FameButton2(480, 800, -130, -150, 250, 250, "sound_s_blue.png", 0);
        assertTrue(sound.load());
        // 57x57 from 418,728
        assertTrue(sound.ifTouched(419, 729));
        // The area spans 418..475 on x (418+57), so 419 and 474 hit, and both edges 418 and 475
        // miss.
        assertTrue(sound.ifTouched(474, 784));
        assertFalse(sound.ifTouched(418, 750));
        assertFalse(sound.ifTouched(475, 750));
    }
}
