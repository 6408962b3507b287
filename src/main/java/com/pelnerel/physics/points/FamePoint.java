/*
 * Base of the point hierarchy, holding current, previous and virtual coordinates, a lifecycle
 * state, colour-coded paints and a score. draw2 draws the segment from the previous to the current
 * position for ACTIVE and DESTROYED points. It adds a random splash of circles for DESTROYED ones,
 * sized in thousandths of the main canvas width. Subclasses overwrite x, y and xPrev, yPrev in
 * their update methods.
 */
package com.pelnerel.physics.points;

import android.graphics.Paint;

import com.pelnerel.auxiliary.FamePointState;
import com.pelnerel.physics.graphics.FameCanvas;
import com.pelnerel.physics.graphics.FameSpaceVizualization;

import java.util.Random;

import static com.pelnerel.physics.points.FamePointConstants.SPLASH1_DISTANCE_MAX;
import static com.pelnerel.physics.points.FamePointConstants.SPLASH1_DISTANCE_MIN;
import static com.pelnerel.physics.points.FamePointConstants.SPLASH1_RADIUS_MAX;
import static com.pelnerel.physics.points.FamePointConstants.SPLASH1_RADIUS_MIN;
import static com.pelnerel.physics.points.FamePointConstants.SPLASH2_COUNT;
import static com.pelnerel.physics.points.FamePointConstants.SPLASH2_DISTANCE_MAX;
import static com.pelnerel.physics.points.FamePointConstants.SPLASH2_DISTANCE_MIN;
import static com.pelnerel.physics.points.FamePointConstants.SPLASH2_RADIUS_MAX;
import static com.pelnerel.physics.points.FamePointConstants.SPLASH2_RADIUS_MIN;
import static com.pelnerel.physics.points.FamePointConstants.SPLASH3_COUNT;
import static com.pelnerel.physics.points.FamePointConstants.SPLASH3_DISTANCE_MAX;
import static com.pelnerel.physics.points.FamePointConstants.SPLASH3_DISTANCE_MIN;
import static com.pelnerel.physics.points.FamePointConstants.SPLASH3_RADIUS_MAX;
import static com.pelnerel.physics.points.FamePointConstants.SPLASH3_RADIUS_MIN;

public class FamePoint {

    /**
     * Each point starts with 30; FameAcceleratedPoint adds POINT_SCORE_PER_SEC per second.
     */
    public static final float POINT_INIT_SCORE = 30;
    public static final float POINT_SCORE_PER_SEC = 2;

    /**
     * Shared by all points but read only in initStyles, so a change affects only points styled
     * afterwards.
     */
    public static int StrokeWidth = 7;
    /**
     * Collisions use x, y, while FameSpace's on-screen tests use xVirt, yVirt.
     */
    public float x, y, xPrev, yPrev, xVirt, yVirt, xVirtPrev, yVirtPrev;// Point coordinates,
    // previous and virtual ones
    public FamePointState state = FamePointState.JUST_CREATED;
    /**
     * Each point keeps its own generator for its splashes.
     */
    Random rand = new Random();
    public FameColor fameColor;
    public Paint paintLine = new Paint();
    public Paint paintBrush = new Paint();
    public Paint paintBrush2 = new Paint();
    protected float score = POINT_INIT_SCORE;

    public FamePoint() {
        // Colour code 1 is CLR2.
        init(0, 0, 1);
    }

    public FamePoint(float x, float y, int color) {
        init(x, y, color);
    }

    private void init(float x, float y, int color) {
        initCoordinates(x, y);
        initStyles(color);
    }

    /**
     * Virtual coordinates are reset to zero whatever x and y are.
     */
    private void initCoordinates(float x, float y) {
        this.x = x;
        this.y = y;
        xVirt = 0;
        yVirt = 0;
        xVirtPrev = 0;
        yVirtPrev = 0;
    }

    /**
     * Codes 0 to 4 choose the brush colour and fameColor; any other code leaves paintBrush at its
     * default and fameColor null. paintBrush2 is black for all five codes.
     */
    public void initStyles(int color) {

        switch (color){
            case 0:
                paintBrush.setARGB(255, 0, 255, 255);
                paintBrush2.setARGB(255, 0, 0, 0);
                fameColor = FameColor.CLR1;
                break;
            case 1:
                paintBrush.setARGB(255, 119, 255, 53);
                paintBrush2.setARGB(255, 0, 0, 0);
                fameColor = FameColor.CLR2;
                break;
            case 2:
                paintBrush.setARGB(255, 255, 102, 0);
                paintBrush2.setARGB(255, 0, 0, 0);
                fameColor = FameColor.CLR3;
                break;
            case 3:
                paintBrush.setARGB(255, 255, 255, 0);
                paintBrush2.setARGB(255, 0, 0, 0);
                fameColor = FameColor.CLR4;
                break;
            case 4:
                paintBrush.setARGB(255, 255, 20, 147);
                paintBrush2.setARGB(255, 0, 0, 0);
                fameColor = FameColor.CLR5;
                break;
            default:

        }
        // Copies the brush after the switch so the line shares its colour; getColor reads the
        // colour from here.
        paintLine.set(paintBrush);
        paintLine.setStyle(Paint.Style.STROKE);
        paintLine.setStrokeCap(Paint.Cap.ROUND);
        paintLine.setFlags(Paint.ANTI_ALIAS_FLAG);
        paintLine.setStrokeWidth(StrokeWidth);
        paintBrush.setAntiAlias(true);
        paintBrush2.setAntiAlias(true);


    }

    /**
     * Leaves the previous and virtual coordinates unchanged.
     */
    public void setCoordinates(float x, float y)// Initialize frag coordinates
    {
        this.x = x;
        this.y = y;
    }

    public float getScore() {
        return score;
    }


    public void draw2(FameCanvas tempCanvas) {

        // JUST_CREATED and CREATED points draw nothing.
        if (state == FamePointState.ACTIVE || state == FamePointState.DESTROYED)//Procedure of drawing points
        {
            drawLine(tempCanvas);
            if (state == FamePointState.DESTROYED)
                drawSplash(tempCanvas);

        }
    }

    public void drawLine(FameCanvas tempCanvas) {

        tempCanvas.drawLineEx(x, y, xPrev, yPrev, paintLine);
    }

    public void drawSplash(FameCanvas tempCanvas)
    {
        // Sizes are per mille of the canvas width with integer division. At width 1080, the
        // splash-1 radius range 25 to 31 becomes 27 to 33, and the distance range -41 to 41
        // becomes -44 to 44. Each max minus min must stay positive, or nextInt throws.
        int mainCanvasSize = FameSpaceVizualization.mainCanvas.getWidth();
        int splash1_distance_min = mainCanvasSize * SPLASH1_DISTANCE_MIN / 1000;
        int splash1_distance_max = mainCanvasSize * SPLASH1_DISTANCE_MAX / 1000;
        int splash1_radius_min = mainCanvasSize * SPLASH1_RADIUS_MIN / 1000;
        int splash1_radius_max = mainCanvasSize * SPLASH1_RADIUS_MAX / 1000;
        int splash2_distance_min = mainCanvasSize * SPLASH2_DISTANCE_MIN / 1000;
        int splash2_distance_max = mainCanvasSize * SPLASH2_DISTANCE_MAX / 1000;
        int splash2_radius_min = mainCanvasSize * SPLASH2_RADIUS_MIN / 1000;
        int splash2_radius_max = mainCanvasSize * SPLASH2_RADIUS_MAX / 1000;
        int splash3_distance_min = mainCanvasSize * SPLASH3_DISTANCE_MIN / 1000;
        int splash3_distance_max = mainCanvasSize * SPLASH3_DISTANCE_MAX / 1000;
        int splash3_radius_min = mainCanvasSize * SPLASH3_RADIUS_MIN / 1000;
        int splash3_radius_max = mainCanvasSize * SPLASH3_RADIUS_MAX / 1000;

        // Central blob on the point, with its radius drawn from [min, max); every call picks fresh
        // random sizes and positions.
        if (state == FamePointState.DESTROYED) tempCanvas.drawCircleEx(x, y, rand.nextInt(splash1_radius_max - splash1_radius_min)  + splash1_radius_min, paintBrush);

        if (state == FamePointState.DESTROYED) {
            // x and y offsets are drawn independently from [min, max), so the circles fill a
            // square around the point rather than a disc; splash 1 at width 1080 spans -44 to 43.
            for (int i = 0; i < 4; i++) tempCanvas.drawCircleEx(x + splash1_distance_min + rand.nextInt(splash1_distance_max-splash1_distance_min),
                    y + splash1_distance_min + rand.nextInt(splash1_distance_max-splash1_distance_min)
                    , rand.nextInt(splash1_radius_max - splash1_radius_min)  + splash1_radius_min, paintBrush);
            // The second and third rings repeat this with wider offsets, smaller radii and
            // SPLASH2_COUNT and SPLASH3_COUNT circles.
            for (int i = 0; i < SPLASH2_COUNT; i++) tempCanvas.drawCircleEx(x + splash2_distance_min + rand.nextInt(splash2_distance_max-splash2_distance_min),
                    y + splash2_distance_min + rand.nextInt(splash2_distance_max-splash2_distance_min),
                    rand.nextInt(splash2_radius_max - splash2_radius_min)  + splash2_radius_min, paintBrush);
            for (int i = 0; i < SPLASH3_COUNT; i++) tempCanvas.drawCircleEx(x + splash3_distance_min + rand.nextInt(splash3_distance_max-splash3_distance_min),
                    y + splash3_distance_min + rand.nextInt(splash3_distance_max-splash3_distance_min),
                    rand.nextInt(splash3_radius_max - splash3_radius_min)  + splash3_radius_min, paintBrush);
        }


    }
    /**
     * Returns paintLine's colour, which initStyles copied from paintBrush.
     */
    public  int getColor() {
        return this.paintLine.getColor();
    }
}
