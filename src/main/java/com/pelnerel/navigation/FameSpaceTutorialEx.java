/*
 * Adapts the game space for the tutorial. The header always reads Tutorial, with a points counter
 * that starts at 0 / 8. The brush follows the input offset from the screen centre, and fragments
 * move by the tutorial update. Dark splashes are painted onto the main canvas whenever a level
 * starts or restarts. Each splash stamp draws three groups of random circles whose distances and
 * radii are thousandths of the canvas width.
 */
package com.pelnerel.navigation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.pelnerel.physics.graphics.FameCanvas;
import com.pelnerel.physics.graphics.FameSpaceVizualization;

import java.util.Random;

import static com.pelnerel.physics.points.FamePointConstants.*;

public class FameSpaceTutorialEx extends FameSpaceVizualization
{
    public FameSpaceTutorialEx(Context context)
    {
        super(context);
    }

    @Override
    protected void drawText(Canvas canvas)
    {
        drawTextBack(canvas);

        // Set on every frame, so the header reads Tutorial whatever level text the base class
        // holds.
        levelText.setText("Tutorial");

        // level
        if(levelText != null)
            levelText.draw(canvas);

        // points
        if(pointsText != null)
            pointsText.draw(canvas);
    }

    @Override
    public void restartLevel()
    {
        // The counter shows 0 of the 8 tutorial points. Splashes are painted only after the base
        // restart has run.
        pointsText.setText("0 / 8");

        super.restartLevel();

        drawSplash();
    }

    @Override
    public void startNextLevel(float accFb, float vmaxFb, float vMaxFrag, float accFrag, int level, int nextLevelPointsCount)
    {
        super.startNextLevel(accFb, vmaxFb, vMaxFrag, accFrag, level, nextLevelPointsCount);
        // Painted after the base has started the level, so the splashes land on the canvas it
        // left.
        drawSplash();
    }

    @Override
    public void update3(float dt, float fingerX, float fingerY)
    {
        super.update3(dt, fingerX, fingerY);
        // Adds the bonus text timing to the base step. dt is truncated to a whole number.
        updateFameTextBonus((long)dt);
    }

    @Override
    public void updateCoordinates(float dt, float accX, float accY)
    {
        // The brush target is the input minus half the screen, plus the brush position. For
        // example, on a 1000x2000 screen, input (600, 1000) with the brush at (300, 400) gives
        // 600-500+300 = 400 and 1000-1000+400 = 400.
        fameBrush.update((int)dt, accX - xSize/2 + fameBrush.x, accY - ySize/2 + fameBrush.y);
        updateFragsTutorial(dt);
    }


    @Override
    public void drawSplash()
    {
        // Three stamps, anchored at (xSize, ySize), at the centre and at 1.5 times the screen
        // size.
        drawSplash(mainCanvas, xSize, ySize);
        drawSplash(mainCanvas, xSize/2, ySize/2);
        drawSplash(mainCanvas, xSize*3/2, ySize*3/2);
    }

    private void drawSplash(FameCanvas tempCanvas, int x, int y)
    {
        // Each stamp gets a new opaque dark-grey paint and a new Random.
        Paint paintBrush = new Paint();
        paintBrush.setARGB(255, 32, 32, 32);

        // Every range below scales with the canvas width and uses integer division. For example,
        // with a width of 1000, a constant of 50 gives 50 pixels; with a width of 500 it gives 25.
        int size = mainCanvas.getWidth();
        Random rand = new Random();

        int splash1_distance_min = size*SPLASH1_DISTANCE_MIN/1000;
        int splash1_distance_max = size*SPLASH1_DISTANCE_MAX/1000;
        int splash1_radius_min   = size*SPLASH1_RADIUS_MIN/1000;
        int splash1_radius_max   = size*SPLASH1_RADIUS_MAX/1000;

        int splash2_distance_min = size*SPLASH2_DISTANCE_MIN/1000;
        int splash2_distance_max = size*SPLASH2_DISTANCE_MAX/1000;
        int splash2_radius_min   = size*SPLASH2_RADIUS_MIN/1000;
        int splash2_radius_max   = size*SPLASH2_RADIUS_MAX/1000;

        int splash3_distance_min = size*SPLASH3_DISTANCE_MIN/1000;
        int splash3_distance_max = size*SPLASH3_DISTANCE_MAX/1000;
        int splash3_radius_min   = size*SPLASH3_RADIUS_MIN/1000;
        int splash3_radius_max   = size*SPLASH3_RADIUS_MAX/1000;

        // Each circle's x and y are the anchor plus independent random offsets in [min, max), and
        // its radius falls in [min, max). nextInt throws on a bound of zero or less, so each
        // scaled max must exceed its min.
        for(int i=0; i<SPLASH1_COUNT; i++)
        {
            tempCanvas.drawCircleEx(
                    x + splash1_distance_min + rand.nextInt(splash1_distance_max - splash1_distance_min),
                    y + splash1_distance_min + rand.nextInt(splash1_distance_max - splash1_distance_min),
                    splash1_radius_min + rand.nextInt(splash1_radius_max - splash1_radius_min),
                    paintBrush);
        }

        for(int i=0; i<SPLASH2_COUNT; i++)
        {
            tempCanvas.drawCircleEx(
                    x + splash2_distance_min + rand.nextInt(splash2_distance_max - splash2_distance_min),
                    y + splash2_distance_min + rand.nextInt(splash2_distance_max - splash2_distance_min),
                    splash2_radius_min + rand.nextInt(splash2_radius_max - splash2_radius_min),
                    paintBrush);
        }

        for(int i=0; i<SPLASH3_COUNT; i++)
        {
            tempCanvas.drawCircleEx(
                    x + splash3_distance_min + rand.nextInt(splash3_distance_max - splash3_distance_min),
                    y + splash3_distance_min + rand.nextInt(splash3_distance_max - splash3_distance_min),
                    splash3_radius_min + rand.nextInt(splash3_radius_max - splash3_radius_min),
                    paintBrush);
        }
    }
}
