/*
 * Pulses a FameText: after animate(), update grows the text to 2.5 times its base size, shrinks it
 * to 0.7, then returns it to base by 400 units of dt, keeping the horizontal center fixed. Unlike
 * the base class, it uses virtual coordinates directly as pixels.
 */
package com.pelnerel.fameui;

import android.graphics.Typeface;

public class FameText2 extends FameText {
	private static final float SCALE_1 = 2.5f;
	private static final long PERIOD_TEXT_ANIMATION_1 = 150;
	private static final float SCALE_2 = 0.7f;
	private static final long PERIOD_TEXT_ANIMATION_2 = 150;
	private static final long PERIOD_TEXT_ANIMATION = 400;
	private static final long PERIOD_TEXT_ANIMATION_3 = 100;
	float animatedTextSize;
	private float elapsedTime = 0;
	private boolean animate = false;
	private float pxWidthPrev = 0, pxHeightPrev = 0;
	private float xPrev = 0;

	public FameText2(int xMaxSize, int yMaxSize, int xVirtCoor, int yVirtCoor,
			int widthVirt, int heightVirt, int textLength, Typeface typeface) {
		super(xMaxSize, yMaxSize, xVirtCoor, yVirtCoor, widthVirt, heightVirt,
				textLength, typeface);
		pxWidthPrev = pxWidth;
		pxHeightPrev = pxHeight;
	}
	
	@Override
	protected void setCoor(int xMaxSize, int yMaxSize){
		dx=dy=0;
		// x and y still hold the previous placement, which is 0 at construction, so the
		// full-screen offset applies only on a later setCoordinates call once x or y has gone
		// negative.
		if (x<0)
			dx = xMaxSize;
		if (y<0)
			dy = yMaxSize;
		setXY(xVirtCoor, yVirtCoor);
	}

	public void update(float dt) {
		if (animate) {
			elapsedTime += dt;
			if (elapsedTime < PERIOD_TEXT_ANIMATION_1) {
				float scale = 1 + (SCALE_1 - 1) * elapsedTime
						/ PERIOD_TEXT_ANIMATION_1;
				// Shifting x left by half the extra width keeps the center fixed; at scale 2.5
				// with a base width of 100, x moves 75 to the left.
				x = xPrev - pxWidthPrev * (scale - 1) / 2.0f;
				setWidthAndHeight(pxWidthPrev * scale, pxHeightPrev * scale);
			} else {
				if (elapsedTime - PERIOD_TEXT_ANIMATION_1 < PERIOD_TEXT_ANIMATION_2) {
					float temp_t_2 = elapsedTime - PERIOD_TEXT_ANIMATION_1;
					// At temp_t_2 = 0 this gives 2.5, and at 150 it gives 0.7.
					float scale = SCALE_2 + (SCALE_1 - SCALE_2)
							* (PERIOD_TEXT_ANIMATION_1 - temp_t_2)
							/ PERIOD_TEXT_ANIMATION_1;
					x = xPrev - pxWidthPrev * (scale - 1) / 2.0f;
					setWidthAndHeight(pxWidthPrev * scale, pxHeightPrev * scale);
				} else {
					if (elapsedTime < PERIOD_TEXT_ANIMATION) {
						float temp_t_3 = elapsedTime - PERIOD_TEXT_ANIMATION_1
								- PERIOD_TEXT_ANIMATION_2;
						// Rises from 0.7 at elapsedTime 300 to 1 at 400.
						float scale = 1 + (SCALE_2 - 1)
								* (PERIOD_TEXT_ANIMATION_3 - temp_t_3)
								/ PERIOD_TEXT_ANIMATION_3;
						x = xPrev - pxWidthPrev * (scale - 1) / 2.0f;
						setWidthAndHeight(pxWidthPrev * scale, pxHeightPrev * scale);
					} else {
						x = xPrev;
						setWidthAndHeight(pxWidthPrev, pxHeightPrev);
						elapsedTime = 0;
						animate = false;
					}
				}

			}

		}
	}

	public void animate() {
		// Restores the base size and x first, so a restart mid-pulse doesn't record a scaled size or
		// a shifted x as the base.
		if (animate)
			x = xPrev;
		setWidthAndHeight(pxWidthPrev,pxHeightPrev);
		pxWidthPrev = pxWidth;
		pxHeightPrev = pxHeight;
		xPrev = x;
		animate = true;
		elapsedTime = 0;
	}
}
