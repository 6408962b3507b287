/*
 * Draws a white filled circle that waits for a start delay, pulses five times, then stays hidden
 * for a long pause before repeating. tDelay counts from construction or the last free call and
 * holds t at 0 until it passes START_GLIT_DELAY; after that, t drives the pulse cycle.
 * setCoordinates must run before draw or ifTouched, since both read pointfCircleCenter.
 */
package com.pelnerel.fameui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

public class FameAnimationGlit extends FameDrawableTutorial
{
	Paint paintCircal;
	
	// radius
	int radius;
	int xVirtCoor = 0;
	int yVirtCoor = 0;
	int maxRadius = 0;
	PointF pointfCircleCenter;
	
	// timings
	private static final long PERIOD = 500;
	private static final long PERIOD_GLIT = 2500;
	private static final long PERIOD_GLIT_DELAY = 10000;
	private long START_GLIT_DELAY = 0;
	private int tDelay = 0;
	
	private long length = 500;
	private int xFinger = 0;
	private int yFinger = 0;
	
	private long t = 0;
	private long t_finger = 0;
	
	public FameAnimationGlit(int xMaxSize, int yMaxSize, int xVirtCoor, int yVirtCoor, int radius, int periodGlitDelay)
	{
		this.xVirtCoor = xVirtCoor;
		this.yVirtCoor = yVirtCoor;
		this.radius = 0;
		this.maxRadius = radius;
		this.START_GLIT_DELAY = periodGlitDelay;
		
		paintCircal = new Paint();
		paintCircal.setARGB(255, 255, 255, 255);
		paintCircal.setStyle(Paint.Style.FILL);
		paintCircal.setAntiAlias(true);
	}

	@Override
	public void draw(Canvas canvas)
	{
		canvas.drawCircle(pointfCircleCenter.x, pointfCircleCenter.y, radius, paintCircal);
	}
	
	@Override
	public void update(float dt)
	{
		tDelay += dt;

		// During the first 2500 of t, t % 500 produces five pulses; at t = 1250 the radius is half
		// of maxRadius and alpha is 255 - 127 = 128.
		t += dt;
		
		// torus scale
		if(tDelay > START_GLIT_DELAY)
		{
			// enter time
			if(t < PERIOD_GLIT) // (0 - PERIOD_GLIT)
			{
				// (0 - PERIOD)
				radius = (int)(maxRadius * (t % PERIOD) / PERIOD);
				// (PERIOD - 0)
				paintCircal.setAlpha((int)(255 - 255 * (t % PERIOD) / PERIOD));
			}
			// standby time
			else if(t < PERIOD_GLIT_DELAY + PERIOD_GLIT)
			{
				// From 2500 to 12500 the circle is invisible and radius keeps its last value.
				paintCircal.setAlpha(0);
			}
			// restart
			else
			{
				t = 0;
			}
			
		}
		else
		{
			// Holding t at 0 until the start delay has passed makes the first pulse begin exactly
			// when the delay ends.
			t = 0;
		}
	}

	@Override
	public boolean load()
	{
		return super.load();
	}

	@Override
	public void free()
	{
		// Clearing both timers makes the start delay play again the next time this animation runs.
		tDelay = 0;
		t = 0;
		
		paintCircal.setAlpha(0);

		super.free();
	}

	public FameAnimationGlit setWidth(float width)
	{
		return this;
	}
	
	@Override
	public boolean ifTouched(float touchX, float touchY)
	{
		final int dxTouch = (int)(pointfCircleCenter.x - touchX);
		final int dyTouch = (int)(pointfCircleCenter.y - touchY);
		if(Math.sqrt(dxTouch * dxTouch + dyTouch * dyTouch) < maxRadius)
		{
			return true;
		}
		
		return false;
	}
	
	@Override
	public void setXY(int xVirtCoor, int yVirtCoor, int maxX, int maxY)
	{
		int side = Math.min(maxX, maxY);
		int dx = 0;
		int dy = 0;
		if(maxX > maxY)
		{
			dx = (maxX - side) / 2;
		}
		else
		{
			dy = (maxY - side) / 2;
		}
		// timers
		t = 0;
		t_finger = 0;
		paintCircal.setAlpha(0);
		// Subtracts the radius value at call time, which is 0 until update has run.
		pointfCircleCenter = new PointF(side * xVirtCoor / 1000 + dx - radius, side * yVirtCoor / 1000 + dy - radius);
	}

	@Override
	public void setCoordinates(int maxX, int maxY)
	{
		this.setXY(xVirtCoor, yVirtCoor, maxX, maxY);
	}	
}
