/*
 * Runs the loading splash. Over a heavily darkened optional background, three logo buttons fade
 * out over a fixed period. The screen hands off to the start menu when that period ends or the
 * centre logo is touched. update2 counts elapsed time from its first call, draw3 derives the fade
 * from that time, and update keeps the last result. load and free pair the buttons' resources, and
 * setSize rescales them to the screen.
 */
package com.pelnerel.navigation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.pelnerel.auxiliary.FameMessage;
import com.pelnerel.fameui.FameButton;
import com.pelnerel.fameui.FameText;
import com.pelnerel.main.IFameUpdatable;

public class FameLoadingMenu extends FameMenu implements IFameUpdatable
{
    FameButton buttonNaxty;
    FameButton buttonPelnerel;
    FameButton buttonDrawMe;

    private FameMessage NextState;

    Paint testPaint;
    Paint textPaint;
    int imgNum = 0;
    int testX = 0;
    int testY = 0;
    Rect testRect;

    /**
     * Length of the fade and of the automatic hand-off, in the same units as the t passed to
     * update2.
     */
    private static final float PERIOD_ANIME = 3000;
    /**
     * -1 marks that update2 has not run yet, and draw3 skips the logos until then.
     */
    private float timeAnime = -1;

    FameText fameScoreText;
    FameText fameScore;

    public FameLoadingMenu(Context context)
    {
        super(context);
        initButtons();
    }

    public FameLoadingMenu(Context context, Bitmap bmp)
    {
        super(context);
        setBMP(bmp);

        initButtons();
    }

    private void initButtons()
    {

        buttonNaxty = new FameButton(xSize, ySize, 250, 850, 900, 771, "naxty.png", 0);
        buttonPelnerel = new FameButton(xSize, ySize, 750, 850, 900, 771, "pelnerel.png", 0);

        buttonDrawMe = new FameButton(xSize, ySize, 500, 450, 900, 771, "fame_logo.png", 0);
    }

    @Override
    public FameMessage update(float t, float touchX, float touchY)
    {
        NextState = update2(t, touchX, touchY);
        return NextState;
    }

    public FameMessage update2(float t, float touchX, float touchY)
    {
        // The first call turns the marker into zero, so time counts from that frame's t.
        if(timeAnime == -1) timeAnime = 0;
        timeAnime += t;

        // Either a touch on the centre logo or the end of the period leaves this screen. Without a
        // touch it moves on after PERIOD_ANIME.
        if(buttonDrawMe.ifTouched(touchX, touchY) ||
           timeAnime > PERIOD_ANIME) return FameMessage.START_MENU;
        return FameMessage.LOADING;
    }

    public void draw3(Canvas canvas)
    {
        if(bmp != null)
        {
            canvas.drawBitmap(bmp, 0, 0, paint);
        }

        // Alpha 200 black dims the background strongly before the logos are drawn on top.
        canvas.drawARGB(200, 0, 0, 0);
        if(timeAnime != -1)
        {
            // Alpha falls in a straight line from 255 at time 0 toward 0 at PERIOD_ANIME. For
            // example, at 1500 of 3000: 255 * 1500 / 3000 = 127.5, cast to 127.
            int alpha = (int)(255 * (PERIOD_ANIME - timeAnime) / PERIOD_ANIME);
            buttonNaxty.paint.setAlpha(alpha);
            buttonNaxty.draw(canvas);

            buttonPelnerel.paint.setAlpha(alpha);
            buttonPelnerel.draw(canvas);

            buttonDrawMe.paint.setAlpha(alpha);
            buttonDrawMe.draw(canvas);

        }
    }

    public void setSize(int xSize, int ySize)
    {
        super.setSize(xSize, ySize);
        buttonNaxty.setCoordinates(xSize, ySize);
        buttonPelnerel.setCoordinates(xSize, ySize);
        buttonDrawMe.setCoordinates(xSize, ySize);
    }

    public void setBMP(Bitmap bmp)
    {
        this.bmp = bmp;
    }

    @Override
    public Bitmap frameBitmap()
    {
        // Draws the current frame, with the logos at their current fade, into a new RGB_565 bitmap
        // of the current size, which has no alpha channel.
        Bitmap tempBMP = Bitmap.createBitmap(xSize,ySize, Bitmap.Config.RGB_565);
        Canvas tempCanvas = new Canvas(tempBMP);
        draw3(tempCanvas);
        return tempBMP;
    }

    public boolean load()
    {
        buttonNaxty.load();
        buttonPelnerel.load();
        buttonDrawMe.load();

        return true;
    }

    public void free()
    {
        buttonNaxty.free();
        buttonPelnerel.free();
        buttonDrawMe.free();
    }
}
