/*
 * Counts a text up from 0 to count over COUNT_PERIOD milliseconds of update time and draws it
 * through the wrapped FameText.
 */
package com.pelnerel.fameui;

import android.graphics.Canvas;

import com.pelnerel.navigation.FameDrawable;

public class FameProgressNumbers extends FameDrawable {
    private FameText fameText;
    private float percent = 0;
    private final static int COUNT_PERIOD = 1000;
    private int count;
    float t;

    public FameProgressNumbers(FameText fameText, int count) {
        this.fameText = fameText;
        this.count = count;

        fameText.setText("0");
    }

    @Override
    public void draw(Canvas canvas) {
        fameText.draw(canvas);
    }

    /**
     * The shown value is t*count/COUNT_PERIOD truncated: count 80 at t = 500 shows 40. Once t is
     * at or past the period, the next update pins it there.
     */
    public void update(float msec) {
        if (t < COUNT_PERIOD)
            t += msec;
        else t = COUNT_PERIOD;

        fameText.setText("" + (int) (t * count / COUNT_PERIOD));
    }

    /**
     * Only resets the time; the text keeps its last value until the next update.
     */
    public void clear() {
        t = 0;
    }
}
