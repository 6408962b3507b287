/*
 * Draws onto a bitmap-backed canvas as a wrap-around plane. Each extended call divides world
 * coordinates by zoom and folds the position back into the canvas bounds. It then repeats the
 * shape shifted by whole canvas widths and heights, so a shape crossing an edge reappears on the
 * opposite side.
 */
package com.pelnerel.physics.graphics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class FameCanvas extends Canvas
{
	/**
	 * Divisor from world units to canvas pixels; it must be non-zero because every extended draw
	 * divides by it.
	 */
	float zoom;
	public FameCanvas (Bitmap mainBMP, float zoom)
	{
		super(mainBMP);
		this.zoom = zoom;
	}
	public void drawLineEx(float startX,float startY,float stopX,float stopY,Paint lineStyle)
	{
		float maxCanvasX = getWidth();
		float maxCanvasY = getHeight();
		
		startX = startX/zoom;
		startY = startY/zoom;
		stopX = stopX/zoom;
		stopY = stopY/zoom;
		
		// Line direction is taken before the start point is wrapped onto the canvas
		float dxLine = stopX-startX;
		float dyLine = stopY-startY;
		
		// Folds startX into the canvas width. With width 100, a positive 250 keeps its remainder
		// 50, and -50 gives (int)(-1.5) = -1 and also becomes 50. A value of 0, or an exact
		// negative multiple of the width, lands on the width itself.
		if (startX > 0)
		{
			startX = startX - ((int) (startX/maxCanvasX))*maxCanvasX;
		}
		else
		{
			startX = startX - ((int) (startX/maxCanvasX-1))*maxCanvasX;
		}
		
		if (startY > 0)
		{
			startY = startY - ((int) (startY/maxCanvasY))*maxCanvasY;
		}
		else
		{
			startY = startY - ((int) (startY/maxCanvasY-1))*maxCanvasY;
		}
		
		// Shifts of one canvas size against the line's direction; a zero component gives signum 0,
		// so those copies coincide with the original.
		float dxForPara = maxCanvasX*Math.signum(-dxLine);
		float dyForPara = maxCanvasY*Math.signum(-dyLine);
		
		super.drawLine(startX,startY,startX+dxLine,startY+dyLine,lineStyle);
		super.drawLine(startX+dxForPara,startY,startX+dxLine+dxForPara,startY+dyLine,lineStyle);
		super.drawLine(startX,startY+dyForPara,startX+dxLine,startY+dyLine+dyForPara,lineStyle);
		super.drawLine(startX+dxForPara,startY+dyForPara,startX+dxLine+dxForPara,startY+dyLine+dyForPara,lineStyle);
		
		// The same copies shifted along the direction, so a line running off either side continues
		// from the opposite edge.
		dxForPara = maxCanvasX*Math.signum(dxLine);
		dyForPara = maxCanvasY*Math.signum(dyLine);
		
		super.drawLine(startX,startY,startX+dxLine,startY+dyLine,lineStyle);
		super.drawLine(startX+dxForPara,startY,startX+dxLine+dxForPara,startY+dyLine,lineStyle);
		super.drawLine(startX,startY+dyForPara,startX+dxLine,startY+dyLine+dyForPara,lineStyle);
		super.drawLine(startX+dxForPara,startY+dyForPara,startX+dxLine+dxForPara,startY+dyLine+dyForPara,lineStyle);
		
	}
	public void drawCircleEx(float x,float y,float ElementRadius,Paint paintBrush)
	{

		float maxCanvasX = getWidth();
		float maxCanvasY = getHeight();
		
		x = x/zoom;
		y = y/zoom;
		if (x > 0)
		{
			x = x - ((int) (x/maxCanvasX))*maxCanvasX;
		}
		else
		{
			x = x - ((int) (x/maxCanvasX-1))*maxCanvasX;
		}
		
		if (y > 0)
		{
			y = y - ((int) (y/maxCanvasY))*maxCanvasY;
		}
		else
		{
			y = y - ((int) (y/maxCanvasY-1))*maxCanvasY;
		}
		// The radius is not divided by zoom. Nine copies cover the folded centre and all eight
		// neighbouring canvas offsets.
		super.drawCircle(x,y,ElementRadius,paintBrush);
		super.drawCircle(x+maxCanvasX,y,ElementRadius,paintBrush);
		super.drawCircle(x,y+maxCanvasY,ElementRadius,paintBrush);
		super.drawCircle(x+maxCanvasX,y+maxCanvasY,ElementRadius,paintBrush);
		
		super.drawCircle(x-maxCanvasX,y,ElementRadius,paintBrush);
		super.drawCircle(x,y-maxCanvasY,ElementRadius,paintBrush);
		super.drawCircle(x-maxCanvasX,y-maxCanvasY,ElementRadius,paintBrush);
		super.drawCircle(x+maxCanvasX,y-maxCanvasY,ElementRadius,paintBrush);
		super.drawCircle(x-maxCanvasX,y+maxCanvasY,ElementRadius,paintBrush);
	}
	@Override
	public void drawBitmap(Bitmap bitmap,float left,float top,Paint paint)
	{
		super.drawBitmap(bitmap,left,top,paint);
	}
}
