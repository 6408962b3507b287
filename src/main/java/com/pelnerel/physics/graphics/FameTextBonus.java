/*
 * Floating score label: it wraps a FameText, drifts upward as update adds elapsed time, and
 * reports itself for removal once its age passes T_MAX. draw places the text at virtX, virtY,
 * while update moves only y.
 */
package com.pelnerel.physics.graphics;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.pelnerel.fameui.FameText;
import com.pelnerel.main.FameActivity;

public class FameTextBonus {
    public static Typeface bonusTypeface;
    public float virtX = 0;
    public float virtY = 0;
    public float x = 0;
    public float y = 0;  // Position of the bonus text
    /**
     * Units per second, negative so y shrinks; a dt of 16 ms moves it by -3.2.
     */
    private static float TEXT_BONUS_V = -200;
    /**
     * Lifetime in milliseconds, compared with the summed dt.
     */
    private static long T_MAX = 1500;
    private long t = 0;
    protected Paint textPaint = new Paint();
    protected FameText text;

    public FameTextBonus(float x, float y, int textHeight) {
        this.x = x;
        this.y = y;
        int textWigth = textHeight;
        int textVerticalOffset = 0;
        int textHorizontalOffset = textHeight / 4;
        int textLength = 2;
        this.text = new FameText(textHeight, textWigth, 0, textVerticalOffset, textHorizontalOffset, textHorizontalOffset, textLength, Typeface.createFromAsset(FameActivity.getFameActivity().getBaseContext().getAssets(), "roboto_regular.ttf"));// TODO: refactor constants
    }

    public void draw(Canvas canvas) {
        text.setXY((int) virtX, (int) virtY);
        text.draw(canvas);
    }
    public void update(long dt) {
        t += dt;
        y += TEXT_BONUS_V*dt/1000;
    }
    public boolean toDelete(){
        // The test is strictly greater, so a label aged exactly 1500 ms survives one more check.
        return t>T_MAX;
    }
    public FameTextBonus setColor(int clr ) {
        this.text.setColor(clr);
        return this;
    }
    public  FameTextBonus setText(String text){
        this.text.setText(text);

        return this;
    }
}
