package com.pelnerel;

import android.graphics.Bitmap;

import com.pelnerel.auxiliary.FameMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the game with Robolectric as its host: FameActivity at 480x800, frames as FameThread runs
 * them, the taps of -Dtaps="x,y x,y" once the screen has settled, and a PNG under target/ of each
 * settled screen. Run it with: mvn -B test -Dtest=StartGame -Dtaps="240,400"
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartGame {
    private static final int SETTLED_FRAMES = 220;

    @Test
    public void play() throws Exception {
        GameHost host = new GameHost();
        String taps = System.getProperty("taps", "").trim();
        int shot = 0;
        shot = settle(host, shot);
        for (String tap : taps.isEmpty() ? new String[0] : taps.split("\\s+")) {
            String[] xy = tap.split(",");
            System.out.println("tap " + xy[0] + "," + xy[1]);
            host.tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
            shot = settle(host, shot);
        }
    }

    /** Runs frames until the state has held for a while, then writes the screen. */
    private int settle(GameHost host, int shot) throws Exception {
        FameMessage last = host.state();
        int same = 0;
        for (int i = 0; i < 2000 && same < SETTLED_FRAMES; i++) {
            host.frame();
            same = host.state() == last ? same + 1 : 0;
            last = host.state();
        }
        File png = new File("target/screen-" + shot + "-" + last + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            host.screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("state " + last + " -> " + png);
        return shot + 1;
    }
}
