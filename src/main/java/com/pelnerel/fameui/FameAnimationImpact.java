/*
 * Plays an attention effect on text built on FameText: animate() snapshots the current size and x
 * position, then update runs two phases. Phase one grows the text from half to full size over 250.
 * Phase two moves it from (x1, y1) toward (x2, y2) over 1200 while shrinking it to a quarter and
 * fading it to half alpha. draw renders only while the effect is active.
 */
package com.pelnerel.fameui;

import android.graphics.Canvas;
import android.graphics.Typeface;

public class FameAnimationImpact extends FameText
{
	private final static long PERIOD_TEXT_ANIMATION_1 = 250;
	private final static long PERIOD_TEXT_ANIMATION_2 = 1200;
	private final static float SCALE_1 = 0.5f;
	private final static float SCALE_2 = 0.25f;
	
	float animatedTextSize;
	
	private float t = 0;
	private boolean animate = false;

	private float pxWidthPrev = 0;
	private float pxHeightPrev = 0;
	private float xPrev = 0;
	
	int x1 = 0;
	int y1 = 0;
	int x2 = 0;
	int y2 = 0;
	
	public FameAnimationImpact(int xMaxSize, int yMaxSize, int x1, int y1, int x2, int y2, int widthVirt, int heightVirt, int textSize, Typeface typeface)
	{
		super(xMaxSize, yMaxSize, x1, y1, widthVirt, heightVirt, textSize, typeface);
		
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
		
	}
	
	@Override
	protected void setCoor(int x, int y)
	{
		// Offsets restart at 0 and are taken from the arguments only on axes where this.x or
		// this.y is negative.
		dx = 0;
		dy = 0;
		if(this.x < 0)
		{
			this.dx = x; // right border => dx
		}
		if(this.y < 0)
		{
			this.dy = y; // low border => dy
		}

		this.setXY(xVirtCoor, yVirtCoor);
	}
	
	public void update(float dt)
	{
		if(animate)
		{
			t += dt;
			
			if(t < PERIOD_TEXT_ANIMATION_1)
			{
				final float scale = SCALE_1 + SCALE_1 * t / PERIOD_TEXT_ANIMATION_1; // 0.5 - 1
				
				// Keeps the growing text centered on the snapshot; at scale 0.5, x is xPrev plus a
				// quarter of the original width.
				x = xPrev - (pxWidthPrev * (scale - 1) / 2);
				
				setWidthAndHeight(pxWidthPrev * scale, pxHeightPrev * scale);
			}
			else if(t - PERIOD_TEXT_ANIMATION_1 < PERIOD_TEXT_ANIMATION_2)
			{
				final float tt = (t - PERIOD_TEXT_ANIMATION_1) / PERIOD_TEXT_ANIMATION_2;
				final int xir = (int) (x1 + (x2 - x1) * tt);
				final int yir = (int) (y1 + (y2 - y1) * tt);
				// At tt 0.5 the scale is 0.625 and alpha is (int)(255*0.75) = 191.
				final float scale = 1 + 1 * (SCALE_2 - 1) * tt;
				final int alpha = (int) (255 * (1 - 0.5 * tt));
				
				textPaint.setAlpha(alpha);
				
				setWidthAndHeight(pxWidthPrev * scale, pxHeightPrev * scale);
				setXY(xir, yir);
				
			}
			else
			{
				// Size returns to the snapshot, while the position stays where phase two left it.
				setWidthAndHeight(pxWidthPrev, pxHeightPrev);
				t = 0;
				animate = false;
			}
		}
	}
	
	public void animate()
	{
		pxWidthPrev = pxWidth;
		pxHeightPrev = pxHeight;
		
		xPrev = x;
		
		animate = true;

		t = 0;
		textPaint.setAlpha(255);
	}
	
	@Override
	public void draw(Canvas canvas)
	{
		if(animate)
		{
			super.draw(canvas);
		}
	}
	
	public boolean getAnimateState()
	{
		return animate;
	}
}
