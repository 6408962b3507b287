/*
 * Shows a two-image gesture hint and detects the matching device rotation from gyroscope data.
 * update loops a cycle: hand1 fades in over 0..500 and holds to 2000, then crossfades into hand2
 * until 2500. hand2 holds to 4000 and fades out by 4500, both stay hidden to 6500, and then t
 * restarts. ifTouched ignores the touch point; it reads the latest sensor event from
 * FameSurfaceView and measures its angle against a reference angle taken on the first call. It
 * reports success once the turn exceeds a quarter circle, resetting both the reference and the
 * animation.
 */
package com.pelnerel.fameui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.hardware.SensorEvent;

import com.pelnerel.main.FameSurfaceView;

public class FameAnimationGyro extends FameDrawableTutorial
{
	Paint paintCircal;
	
	FameImg hand1 = null;
	FameImg hand2 = null;
	
	// radius
	int xVirtCoor = 0;
	int yVirtCoor = 0;
	int maxRadius = 0;
	PointF pointfCircleCenter;
	
	// timings
	private static final long PERIOD1 = 500;
	private static final long PERIOD2 = 1500;
	private static final long PERIOD3 = 500;
	private static final long PERIOD4 = 1500;
	private static final long PERIOD5 = 500;
	private static final long PERIOD6 = 2000;
	private static final long PERIOD_DELAY = 3500;
	
	private static final double IF_ANGLE = Math.PI / 2;
	
	private long length = 500;
	private int xFinger = 0;
	private int yFinger = 0;
	private double maxA = 0;
	private double minA = 0;
	private double testA = 0;
	
	private long t = 0;
	
	public FameAnimationGyro(int xMaxSize, int yMaxSize, int xVirtCoor, int yVirtCoor, int radius)
	{
		this.xVirtCoor = xVirtCoor;
		this.yVirtCoor = yVirtCoor;

		this.maxRadius = radius;
		
		hand1 = new FameImg(xMaxSize, yMaxSize, xVirtCoor, yVirtCoor, "hand1.png");
		hand2 = new FameImg(xMaxSize, yMaxSize, xVirtCoor, yVirtCoor, "hand2.png");
		
		hand1.setAlpha(0);
		hand2.setAlpha(0);
	}

	@Override
	public void draw(Canvas canvas)
	{
		hand1.draw(canvas);
		hand2.draw(canvas);
	}
	
	@Override
	public void update(float dt)
	{
		t += dt;
		
		if(t < PERIOD1)
		{
			hand1.setAlpha((int)(255 * t / PERIOD1));
		}
		else if(t < PERIOD2 + PERIOD1)
		{
			hand1.setAlpha(255);
		}
		else if(t < PERIOD2 + PERIOD1 + PERIOD3)
		{
			hand1.setAlpha((int)( 255 * (1 - (float)(t - PERIOD1 - PERIOD2) / PERIOD3) ));
			hand2.setAlpha((int)(255 * (t - PERIOD1 - PERIOD2) / PERIOD3));
		}
		else if(t < PERIOD2 + PERIOD1 + PERIOD3 + PERIOD4)
		{
			hand1.setAlpha(0);
			hand2.setAlpha(255);
		}
		else if(t < PERIOD2 + PERIOD1 + PERIOD3 + PERIOD4 + PERIOD5)
		{
			// hand1 is not set here because the previous phase already left it at 0.
			hand2.setAlpha((int)((1 - (float)(t - PERIOD1 - PERIOD2 - PERIOD3 - PERIOD4) / PERIOD5) * 255));
		}
		else if(t < PERIOD2 + PERIOD1 + PERIOD3 + PERIOD4 + PERIOD5 + PERIOD6)
		{
			hand1.setAlpha(0);
			hand2.setAlpha(0);
		}
		else
		{
			t = 0;
		}
		
	}

	@Override
	public boolean load()
	{
		hand1.load();
		hand2.load();
		return super.load();
	}

	@Override
	public void free()
	{
		hand1.free();
		hand2.free();
		super.free();
	}

	public FameAnimationGyro setWidth(float width)
	{
		return this;
	}
	
	/**
	 * True until a reference angle is stored, and set again after each detected turn.
	 */
	boolean firstEnterIfTouched = true;
	float testy = 2;
	
	@Override
	public boolean ifTouched(float touchX, float touchY)
	{
		
		SensorEvent event = FameSurfaceView.getGyroSensorEvent();
		if(event == null)
		{
			return false;
		}
		
		float x = event.values[0];
		float y = event.values[1];
		
		// When x is 0 the angle stays equal to the reference, so that sample counts as no
		// rotation.
		double a = testA;
		if(x != 0)
		{
			a = Math.atan(y / x);
			// atan only spans -pi/2..pi/2. Adding or subtracting pi moves results with negative x
			// into the left half-plane, giving angles in -pi..pi whenever y is nonzero.
			if(x < 0) // (1,2)
			{
				if(y > 0) // (1)
				{
					a += Math.PI;
				}
				if(y < 0) // (2)
				{
					a += -Math.PI;
				}
			}
		}
		
		if(firstEnterIfTouched)
		{
			testA = a;
			firstEnterIfTouched = false;
		}
		
		// angle change since the reference angle
		double deltaA = Math.abs(testA - a);
		// Takes the short way around the circle: a reference of 3.0 and a current angle of -3.0
		// differ by 6.0, which becomes about 0.28.
		if(deltaA > Math.PI) // (pi-2pi)
		{
			deltaA = 2 * Math.PI - deltaA;
		}
		// A reference of 0.1 and a current angle of 3.0 give 2.9, above pi/2, so the turn counts
		// and the next call takes a fresh reference.
		if(deltaA > IF_ANGLE)
		{
			firstEnterIfTouched = true;
			
			t = 0;
			hand1.setAlpha(0);
			hand2.setAlpha(0);
			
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
		pointfCircleCenter = new PointF(side * xVirtCoor / 1000 + dx - maxRadius, side * yVirtCoor / 1000 + dy - maxRadius);
	}

	@Override
	public void setCoordinates(int maxX, int maxY)
	{
		this.setXY(xVirtCoor, yVirtCoor, maxX, maxY);
		
		hand1.setCoordinates(maxX, maxY);
		hand2.setCoordinates(maxX, maxY);
	}	
}
