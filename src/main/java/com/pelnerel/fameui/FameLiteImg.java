/*
 * Resource bitmap scaled to a size in thousandths of the longer screen side and drawn at a
 * top-left point the caller gives. init turns the virtual size into pixels, load decodes the
 * resource and rescales it to exactly that size, and free recycles it. Its static context is
 * separate from FameImg's and must be set through its own setContext before load.
 */
package com.pelnerel.fameui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.pelnerel.navigation.FameDrawable;

// Resource image scaled to a size relative to the larger screen side.
public class FameLiteImg extends FameDrawable {
    protected static Context context;

    protected int width, high, picId;
    private int maxSide;
    protected int xVirtSize;
    protected int yVirtSize;
    private Bitmap picBmp;

    private Paint paint = new Paint();

    BitmapFactory.Options bmpOpt = new BitmapFactory.Options();

    public FameLiteImg(int xMax, int yMax, int xSize, int ySize, int pId) {
        init(xMax, yMax, xSize, ySize, pId);
    }

    public static void setContext(Context c) {
        context = c;
    }

    /**
     * On 1080x1920, xSize 200 gives width 1920*200/1000 = 384; the bitmap takes a new size only at
     * the next load.
     */
    public void init(int xMax, int yMax, int xSize, int ySize, int pId) {
        xVirtSize = xSize;
        yVirtSize = ySize;
        picId = pId;
        maxSide = Math.max(xMax, yMax);

        width = maxSide * xVirtSize / 1000;

        high = maxSide * yVirtSize / 1000;

        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setFlags(Paint.DITHER_FLAG);
        paint.setAntiAlias(true);
        paint.setDither(true);
    }

    @Override
    public void setCoordinates(int xMax, int yMax) {
        init(xMax, yMax, xVirtSize, yVirtSize, picId);
    }

    public int getxVirtSize() {
        return xVirtSize;
    }

    public int getyVirtSize() {
        return yVirtSize;
    }

    @Override
    public boolean load() {
        picBmp = null;
        Bitmap largeBmp = BitmapFactory.decodeResource(context.getResources(), picId, bmpOpt);
        picBmp = Bitmap.createScaledBitmap(largeBmp, width, high, false);
        // createScaledBitmap can return the source itself when the size already matches, and
        // recycling it then would destroy the result.
        if (largeBmp != picBmp) {
            largeBmp.recycle();
        }

        return picBmp != null;
    }

    @Override
    public void free() {
        if (picBmp != null) {
            picBmp.recycle();
            picBmp = null;
        }
    }

    public void draw(Canvas canvas, int x, int y) {
        if (picBmp != null) {
            canvas.drawBitmap(picBmp, x, y, paint);
        }
    }
}
