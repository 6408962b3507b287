/*
 * Places a bitmap on screen using virtual coordinates in thousandths of the shorter screen side,
 * measured inside a square centred on the screen. Construction or setCoordinates stores the
 * position and works out pixel coordinates. load then decodes the picture from assets (or
 * load_prev from a resource) and builds a destination rectangle centred on that point. draw paints
 * it, rotated about its centre when an angle is set. The static context it shares with FameImg2
 * must be set before loading, and free recycles the bitmap so that draw skips it.
 */
package com.pelnerel.fameui;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

import java.io.IOException;
import java.io.InputStream;

public class FameImg {
    protected static Context context;

    protected int dx, dy;
    private int dx2, dy2;
    protected int x, y;//screen coordinate
    protected int xVirt, yVirt;//virtual coordinate
    protected int width, high, picId;

    //asset parameters:
    protected String picName;
    private String picNameToLoadFull;
    private Bitmap picBmp;

    protected Rect imgRectSrc;
    protected Rect imgRectDst;

    private int minSide;
    /**
     * Screens whose shorter side is below this many pixels get downscaled bitmaps; it is also the
     * denominator of the scale factor.
     */
    static final int minSize = 480;

    Rect srcRect = new Rect();
    Rect dstRect = new Rect();

    public Paint paint = new Paint();
    BitmapFactory.Options bmpOpt = new BitmapFactory.Options();

    private long rotate = 0;
    Matrix matrix = new Matrix();

    protected int xVirtSize;
    protected int yVirtSize;

    public FameImg(int xMax, int yMax, int xk, int yk, int pId) {
        init(xMax, yMax, xk, yk, pId);
    }

    public FameImg(int xMax, int yMax, int xk, int yk, String picImg) {
        init2(xMax, yMax, xk, yk, picImg);
    }

    public static void setContext(Context c) {
        context = c;
        FameImg2.context = c;
    }

    protected void initCoor(int xMax, int yMax, int xk, int yk) {
        xVirt = xk;
        yVirt = yk;
        setCoor(xMax, yMax);
    }

    protected void initPaint() {
        // setFlags replaces the whole flag set, so the next call clears anti-aliasing again; the
        // setAntiAlias and setDither calls after it leave both on.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setFlags(Paint.DITHER_FLAG);
        paint.setAntiAlias(true);
        paint.setDither(true);
    }

    //Resource
    public void init(int xMax, int yMax, int xk, int yk, int pId) {
        initCoor(xMax, yMax, xk, yk);
        picId = pId;
        initPaint();
    }

    //Asset
    public void init2(int xMax, int yMax, int xk, int yk, String picImg) {
        initCoor(xMax, yMax, xk, yk);
        picName = picImg;
        initPaint();
    }

    /**
     * The offset centres a square of the shorter side: for 1080x1920 it gives dy = 420 and minSide
     * = 1080, and xVirt 500 then gives x = 540.
     */
    private void setCoor(int xMax, int yMax) {
        dx = 0;
        dy = 0;
        if (xMax < yMax) {
            dy = (yMax - xMax) / 2;
            minSide = xMax;
        } else {
            dx = (xMax - yMax) / 2;
            minSide = yMax;
        }

        x = minSide * xVirt / 1000;
        y = minSide * yVirt / 1000;
    }

    public void draw(Canvas canvas) {
        if (picBmp != null) {
            if (rotate == 0) {
                canvas.drawBitmap(picBmp, imgRectSrc, imgRectDst, paint);
            } else {
                // A nonzero angle draws the whole bitmap at its natural size, moved to the
                // destination's top-left and then rotated by rotate degrees about the
                // destination's centre.
                matrix.setTranslate(imgRectDst.left, imgRectDst.top);
                matrix.postRotate(rotate, imgRectDst.left + imgRectDst.width() / 2, imgRectDst.top + imgRectDst.height() / 2);

                canvas.drawBitmap(picBmp, matrix, paint);
            }
        }
    }

    public void setAlpha(int value) {
        paint.setAlpha(value);
    }

    /**
     * Only recomputes x and y, leaving picName as it is; imgRectDst is rebuilt by the next load,
     * so until then the image stays where it was.
     */
    public void setCoordinates(int xMax, int yMax) {
        init(xMax, yMax, xVirt, yVirt, picId);
    }

    /**
     * The folder is m when the shorter side is below 720 pixels and l otherwise. Below minSize the
     * decoded bitmap shrinks by minSide/minSize, less one pixel: minSide 360 turns 200x100 into
     * 149x74. Only IOException is caught, and it yields null.
     */
    protected Bitmap loadBmpFromAsset(String picName) {
        Bitmap bmp = null;

        picNameToLoadFull = "img/";
        if (minSide < 720) {
            picNameToLoadFull += "m/" + picName;
        } else {
            picNameToLoadFull += "l/" + picName;
        }
        AssetManager am = context.getAssets();

        try {
            if (minSide >= minSize) {
                InputStream istr = am.open(picNameToLoadFull);
                bmp = BitmapFactory.decodeStream(istr);
                istr.close();
            } else {
                InputStream istr = am.open(picNameToLoadFull);
                Bitmap bmp_temp = BitmapFactory.decodeStream(istr);
                istr.close();
                bmp = Bitmap.createScaledBitmap(bmp_temp, bmp_temp.getWidth() * minSide / minSize - 1, bmp_temp.getHeight() * minSide / minSize - 1, false);
                bmp_temp.recycle();
            }

        } catch (IOException e) {
            // asset could not be opened: no bitmap
        }

        return bmp;

    }

    /**
     * Returns false and keeps the previous rectangles when the asset cannot be loaded. dx2 and dy2
     * are minus half the bitmap size, so the destination is centred on (x + dx, y + dy).
     */
    public boolean load() {
        picBmp = loadBmpFromAsset(picName);
        if (picBmp == null) {
            return false;
        }

        width = picBmp.getWidth();
        high = picBmp.getHeight();

        dx2 = -picBmp.getWidth() / 2;
        dy2 = -picBmp.getHeight() / 2;

        imgRectSrc = new Rect(0, 0, width, high);
        imgRectDst = new Rect(x + dx + dx2, y + dy + dy2,
                x + dx + dx2 + width, y + dy + dy2 + high);

        return picBmp != null;
    }


    //========================== prev ============================

    public boolean load_prev() {
        // Resource counterpart of load: decodes picId at the size the resources give, with no
        // folder choice or downscaling.
        picBmp = BitmapFactory.decodeResource(context.getResources(), picId);

        width = picBmp.getWidth();
        high = picBmp.getHeight();

        dx2 = -picBmp.getWidth() / 2;
        dy2 = -picBmp.getHeight() / 2;

        imgRectSrc = new Rect(0, 0, width, high);
        imgRectDst = new Rect(x + dx + dx2, y + dy + dy2,
                x + dx + dx2 + width, y + dy + dy2 + high);

        return picBmp != null;
    }

    public void free() {
        if (picBmp != null) {
            picBmp.recycle();
            picBmp = null;
        }
    }

    /**
     * Moves the destination's top-left to (x, y) and keeps its size; right and bottom are set
     * first because width() and height() read the old left and top.
     */
    void setXY(int x, int y) {
        imgRectDst.right = x + imgRectDst.width();
        imgRectDst.left = x;
        imgRectDst.bottom = y + imgRectDst.height();
        imgRectDst.top = y;
    }

    /**
     * Angle in degrees used by draw; 0 selects the unrotated path.
     */
    public void setRotate(long v) {
        this.rotate = v;
    }
}
