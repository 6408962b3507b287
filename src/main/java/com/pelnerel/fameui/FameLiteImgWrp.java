/*
 * Places a FameLiteImg by virtual coordinates in thousandths of the shorter side of a
 * screen-centred square, and passes load, free and draw on to it.
 */
package com.pelnerel.fameui;

import android.graphics.Canvas;

import com.pelnerel.navigation.FameDrawable;

public class FameLiteImgWrp extends FameDrawable {
    private FameLiteImg liteImg;
    private int maxL = 500;

    protected int x, y;//screen coordinate
    protected int xVirt, yVirt;//virtual coordinate
    private int dx, dy;
    private int side;

    /**
     * With a null image nothing is initialised.
     */
    public FameLiteImgWrp(FameLiteImg img, int xMax, int yMax, int x, int y) {
        if (img != null) {
            liteImg = img;
            init(xMax, yMax, x, y);
        }
    }


    public void init(int xMax, int yMax, int x, int y) {
        this.xVirt = x;
        this.yVirt = y;
        setCoor(xMax, yMax);
    }

    @Override
    public void setCoordinates(int xMax, int yMax) {
        liteImg.setCoordinates(xMax, yMax);
        init(xMax, yMax, xVirt, yVirt);
    }

    @Override
    public void draw(Canvas canvas) {
        liteImg.draw(canvas, x, y);
    }

    /**
     * Past maxL pixels the point moves right and down by half the extra side times the image's
     * virtual size: side 1080 with xVirt 100 and xVirtSize 200 gives x = 108 + 580*200/1000/2 =
     * 166.
     */
    private void setCoor(int xMax, int yMax) {
        dx = 0;
        dy = 0;

        if (xMax < yMax) {
            dy = (yMax - xMax) / 2;
            side = xMax;
        } else {
            dx = (xMax - yMax) / 2;
            side = yMax;
        }

        x = side * xVirt / 1000 + dx;
        y = side * yVirt / 1000 + dy;

        if (side > maxL) {
            x += (side - maxL) * liteImg.getxVirtSize() / 1000 / 2;
            y += (side - maxL) * liteImg.getyVirtSize() / 1000 / 2;
            side = maxL;
        }
    }

    @Override
    public boolean load() {
        return liteImg.load();
    }

    @Override
    public void free() {
        liteImg.free();
    }
}
