/*
 * Draws a tap hint: a cyan ring that keeps growing out from a center point while fading in, and a
 * finger image that slides up onto that point and then dips slightly. setCoordinates, through
 * setXY, must run before update, draw or ifTouched, because all three read pointfCircleCenter and
 * only setXY creates it. update advances two independent timers, t for the ring and t_finger for
 * the finger. draw only renders the state that update left behind.
 */
package com.pelnerel.fameui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

public class FameAnimationFinger extends FameDrawableTutorial
{
	FameImg	finger;
	Paint paintCircal;

	int radius;
	int xVirtCoor = 0;
	int yVirtCoor = 0;

	int maxRadius = 0;
	
	PointF pointfCircleCenter;
	
	private static final long PERIOD = 700;
	private static final long PERIOD_FINGER = 3000;
	private static final long PERIOD_FINGER1 = 1500;
	private static final long PERIOD_FINGER_DELAY = 1000;
	private static final long PERIOD_FINGER2 = 500;
	
	private long length = 500;
	private int xFinger = 0;
	private int yFinger = 0;
	
	private long t = 0;
	private long t_finger = 0;
	
	public FameAnimationFinger(int xMaxSize, int yMaxSize, int xVirtCoor, int yVirtCoor, int radius)
	{
		this.xVirtCoor = xVirtCoor;
		this.yVirtCoor = yVirtCoor;
		this.radius = 0;
		this.maxRadius = radius;
		
		finger = new FameImg(xMaxSize, yMaxSize, xVirtCoor, yVirtCoor, "finger.png");
		
		paintCircal = new Paint();
		paintCircal.setARGB(255, 0, 255, 255);
		paintCircal.setStyle(Paint.Style.STROKE);
		paintCircal.setStrokeWidth(3);
		paintCircal.setAntiAlias(true);
	}
	
	@Override
	public void draw(Canvas canvas)
	{
		finger.setXY(xFinger, yFinger);
		canvas.drawCircle(pointfCircleCenter.x, pointfCircleCenter.y, radius, paintCircal);
		finger.draw(canvas);
	}
	
	@Override
	public void update(float dt)
	{
		// dt is added to long timers, so the fractional part of each step is dropped; the periods
		// below are in the same units as dt.
		t += dt;
		t_finger += dt;
		
		// torus scale
		if(t > PERIOD)
		{
			t = 0;
			radius = 0;
			paintCircal.setAlpha(0);
		}
		else
		{
			// At t = 350 the ring is half of maxRadius and its alpha is 127.
			radius = (int)(maxRadius * t / PERIOD);
			paintCircal.setAlpha((int)(255 * t / PERIOD));
		}
		
		// finger update
		if(t_finger > PERIOD_FINGER)
		{
			t_finger = 0;
		}
		else
		{
			// The finger rises in from 0 to 1500 and dips from 1500 to 2000. From 2000 to 3000
			// neither branch matches, so it stays put until t_finger resets.
			xFinger = (int)pointfCircleCenter.x - finger.width / 2;
			
			if(t_finger < PERIOD_FINGER1)
			{
				// Starts length (500) below the center and reaches it at 1500; at t_finger 750 the
				// image is centered 250 below the center with alpha 127.
				yFinger = (int)(pointfCircleCenter.y + length * (1 - (float)t_finger / PERIOD_FINGER1)) - finger.high / 2;
				
				finger.setAlpha((int)(255 * t_finger / PERIOD_FINGER1));
			}
			else if(t_finger - PERIOD_FINGER1 < PERIOD_FINGER2)
			{
				// Moves down by up to length/10 = 50; at t_finger 1750, long arithmetic gives
				// 50*250/500 = 25.
				yFinger = (int)(pointfCircleCenter.y + (length / 10) * (t_finger - PERIOD_FINGER1) / PERIOD_FINGER2) - finger.high / 2;
				
				finger.setAlpha(255);
			}
		}
	}

	@Override
	public boolean load()
	{
		finger.load();
		
		return super.load();
	}

	@Override
	public void free()
	{
		finger.free();
		
		super.free();
	}

	public FameAnimationFinger setWidth(float width)
	{
		return this;
	}
	
	@Override
	public boolean ifTouched(float touchX, float touchY)
	{
		// Offsets are truncated to int, and the test uses maxRadius, not the current animated
		// radius.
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
		// Virtual coordinates run 0..1000 of the shorter side and are centered on the longer one.
		// On 1920x1080, side is 1080 and dx is 420, so x=500 maps to 960.
		pointfCircleCenter = new PointF(side * xVirtCoor / 1000 + dx, side * yVirtCoor / 1000 + dy);
		
		// finger position
		xFinger = (int)pointfCircleCenter.x;
		// t_finger was just zeroed, so this puts the finger length below the center; xFinger is
		// not yet offset by half the image width, and the next update applies that offset.
		yFinger = (int)(pointfCircleCenter.y + length * (1 - t_finger / PERIOD_FINGER1));
	}

	@Override
	public void setCoordinates(int maxX, int maxY)
	{
		// Repositions this hint first, then lets the finger image recompute its own screen values.
		this.setXY(xVirtCoor, yVirtCoor, maxX, maxY);
		
		finger.setCoordinates(maxX, maxY);
	}	
}
