/*
 * Pie-shaped progress indicator: update adds elapsed time, if100percent latches completion, and
 * draw paints a translucent disc with a filled wedge that grows clockwise from the top.
 * setCoordinates must run before the first draw, because it creates the oval that draw reads.
 * clear resets the progress so the indicator can be reused.
 */
package com.pelnerel.fameui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.pelnerel.navigation.FameDrawable;

public class FameProgressArc extends FameDrawable {
    /**
     * Milliseconds per percentage point: 1000 means 100 seconds to full.
     */
    private long msecPeriod = 1000;
    private boolean ifProgressDone = false;
    private float percent = 0;
    int xVirtCoor = 0;
    int yVirtCoor = 0;
    RectF rectfOval;
    Paint paintArc;
    Paint paintArcBackcolor;
    Paint paintCircal;
    int radius = 0;

    public FameProgressArc(int xMaxSize, int yMaxSize, int xCoor, int yCoor, int radius) {
        this.xVirtCoor = xCoor;
        this.yVirtCoor = yCoor;
        this.radius = radius;

        //Color
        paintArc = new Paint();
        paintArc.setARGB(0xff, 0xff, 0xff, 0xff);
        paintArc.setAntiAlias(true);
        paintArcBackcolor = new Paint();
        paintArcBackcolor.setAlpha(0x58);

        paintCircal = new Paint();
        paintCircal.setARGB(0xFF, 0, 0, 0);
        paintCircal.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    public FameProgressArc setMsecPeriod(long timeMsec) {
        msecPeriod = timeMsec;
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        // Nothing is drawn until progress reaches 1 percent. The wedge starts at 270 degrees and
        // sweeps 3.6 degrees per percent, so 25 percent fills the upper-right quarter.
        if ((int) percent != 0) {
            canvas.drawCircle(rectfOval.left + radius, rectfOval.top + radius, radius, paintArcBackcolor);
            canvas.drawArc(rectfOval, 270, 360 * percent / 100, true, paintArc);
        }
    }

    /**
     * Once if100percent has latched completion, further time is ignored; update alone never stops
     * the count. With msecPeriod 30, update(15) adds 0.5.
     */
    public void update(long msec) {
        if (!ifProgressDone)
            percent += (float) msec / msecPeriod;
    }

    /**
     * Reports done from 99 percent on and sets the flag that freezes update.
     */
    public boolean if100percent() {
        if (percent >= 99) {
            ifProgressDone = true;
            return true;
        }

        return false;
    }

    /**
     * Setting the colour also resets alpha, so the background's translucency is applied again
     * afterwards.
     */
    public FameProgressArc setColor(int clr) {
        paintArc.setColor(clr);
        paintArcBackcolor.setColor(clr);
        paintArcBackcolor.setAlpha(0x58);

        return this;
    }

    public FameProgressArc setARGB(int a, int r, int g, int b) {
        paintArc.setARGB(a, r, g, b);
        paintArcBackcolor.setARGB(a, r, g, b);
        paintArcBackcolor.setAlpha(0x58);

        return this;
    }

    public int getPercent() {
        return (int) percent;
    }

    public void clear() {
        percent = 0;
        ifProgressDone = false;
    }

    public FameProgressArc setWidth(float width) {
        paintArc.setStrokeWidth(width);

        return this;
    }

    /**
     * The centre lies in the screen-centred square of the shorter side, and the radius stays in
     * pixels. On 1920x1080, xVirtCoor 500 gives centre x = 540 + 420 = 960.
     */
    @Override
    public void setCoordinates(int xMax, int yMax) {
        int minL = Math.min(xMax, yMax);
        int xl = 0, yl = 0;

        if (xMax > yMax)
            xl = (xMax - minL) / 2;
        else
            yl = (yMax - minL) / 2;

        rectfOval = new RectF(xVirtCoor * minL / 1000 + xl - radius, yVirtCoor * minL / 1000 + yl - radius,
                xVirtCoor * minL / 1000 + xl + radius, yVirtCoor * minL / 1000 + yl + radius);
    }
}
