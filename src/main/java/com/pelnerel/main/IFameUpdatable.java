/*
 * Contract for objects that update with a time step and touch, draw, and supply a frame bitmap.
 */
package com.pelnerel.main;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.pelnerel.auxiliary.FameMessage;

public interface IFameUpdatable {
    public FameMessage update(float tact, float touchX, float touchY);
    public void draw3(Canvas canvas);
    public Bitmap frameBitmap();
}
