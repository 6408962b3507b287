/*
 * Plays a timed show-and-hide animation after an optional delay. The text grows from 0.1 to 1.5
 * times its base size while fading in, settles at 1, and holds for 3000 units. It then swells to
 * 1.5 and shrinks to 0.1 while fading out. draw shows the text only while the animation runs and
 * the delay has passed, and ifFinished reports when it stops. Placement works as in FameText2:
 * virtual coordinates are pixels, and the far-edge offset depends on the sign of the previous x
 * and y.
 */
package com.pelnerel.fameui;

import android.graphics.Canvas;
import android.graphics.Typeface;

public class FameTextNextLevelAnimation extends FameText {
	private static final float SCALE_1 = 1.0f;
	private static final float SCALE_2 = 1.5f;
	private static final float SCALE_0 = 0.1f;
	private static final long PERIOD_TEXT_ANIMATION_2 = 3000;
	private static final long PERIOD_TEXT_ANIMATION_3_1 = 100;
	private static final long PERIOD_TEXT_ANIMATION_3_2 = 200;
	private static final long PERIOD_TEXT_ANIMATION_1_1 = 200;
	private static final long PERIOD_TEXT_ANIMATION_1_2 = 100;
	float animatedTextSize;
	private float elapsedTime = 0;
	private boolean animate = false;
	private float pxWidthPrev = 0, pxHeightPrev = 0;
	private float xPrev = 0;
	int delay = 0;
	float scaleFactor = 1;

	public FameTextNextLevelAnimation(int xMaxSize, int yMaxSize, int xVirtCoor,
			int yVirtCoor, int widthVirt, int heightVirt, int textLength,
			Typeface typeface) {
		super(xMaxSize, yMaxSize, xVirtCoor, yVirtCoor, widthVirt, heightVirt,
				textLength, typeface);
	}

	@Override
	protected void setCoor(int xMaxSize, int yMaxSize) {
		dx = dy = 0;
		if (x < 0)
			dx = xMaxSize;
		if (y < 0)
			dy = yMaxSize;
		setXY(xVirtCoor, yVirtCoor);
	}

	public boolean ifTouched(float xTouch, float yTouch) {
		// The hit box uses the base size times scaleFactor; pxWidthPrev is 0 until the first
		// animate(), so no touch matches before then.
		return xTouch< x + pxWidthPrev * scaleFactor && xTouch>x && yTouch< y + pxHeightPrev * scaleFactor/2.0f && yTouch > y;
	}

	public void update(float dt) {
		if (animate) {
			elapsedTime += dt;
			if (elapsedTime > delay) {
				// Timeline after the delay: 0-200 grow and fade in, 200-300 settle, 300-3300 hold,
				// 3300-3400 grow, 3400-3600 shrink and fade out, then stop.
				float temp_t = elapsedTime - delay;
				if (temp_t < PERIOD_TEXT_ANIMATION_1_1
						+ PERIOD_TEXT_ANIMATION_1_2) {
					if (temp_t < PERIOD_TEXT_ANIMATION_1_1) {
						scaleFactor = SCALE_0 + (SCALE_2 - SCALE_0)
								* (temp_t / PERIOD_TEXT_ANIMATION_1_1);
						x = xPrev - pxWidthPrev * (scaleFactor - 1) / 2.0f;
						setWidthAndHeight(pxWidthPrev * scaleFactor, pxHeightPrev
								* scaleFactor);
						// Alpha rises linearly; at temp_t 100 it is (int) 127.5 = 127.
						textPaint.setAlpha((int) (255 * temp_t / PERIOD_TEXT_ANIMATION_1_1));
					} else {
						scaleFactor = SCALE_2
								+ (SCALE_1 - SCALE_2)
								* ((temp_t - PERIOD_TEXT_ANIMATION_1_1) / PERIOD_TEXT_ANIMATION_1_2);
						x = xPrev - pxWidthPrev * (scaleFactor - 1) / 2.0f;
						setWidthAndHeight(pxWidthPrev * scaleFactor, pxHeightPrev
								* scaleFactor);
						textPaint.setAlpha(255);
					}
				} else {
					if (temp_t - (PERIOD_TEXT_ANIMATION_1_1 + PERIOD_TEXT_ANIMATION_1_2) < PERIOD_TEXT_ANIMATION_2) {
						textPaint.setAlpha(255);
						// The hold phase resets size, x and alpha to their base values on each
						// frame.
						setWidthAndHeight(pxWidthPrev, pxHeightPrev);
						x = xPrev;
					} else {
						if (temp_t
								- (PERIOD_TEXT_ANIMATION_1_1
										+ PERIOD_TEXT_ANIMATION_1_2 + PERIOD_TEXT_ANIMATION_2) < PERIOD_TEXT_ANIMATION_3_1
								+ PERIOD_TEXT_ANIMATION_3_2) {
							float temp_t_2 = temp_t
									- (PERIOD_TEXT_ANIMATION_1_1
											+ PERIOD_TEXT_ANIMATION_1_2 + PERIOD_TEXT_ANIMATION_2);
							if (temp_t_2 < PERIOD_TEXT_ANIMATION_3_1) {
								scaleFactor = SCALE_1
										+ (SCALE_2 - SCALE_1)
										* (temp_t_2 / PERIOD_TEXT_ANIMATION_3_1);
								x = xPrev - pxWidthPrev * (scaleFactor - 1)
										/ 2.0f;
								setWidthAndHeight(pxWidthPrev * scaleFactor,
										pxHeightPrev * scaleFactor);
								textPaint.setAlpha(255);
							} else {
								temp_t_2 = temp_t_2 - PERIOD_TEXT_ANIMATION_3_1;
								scaleFactor = SCALE_2
										+ (SCALE_0 - SCALE_2)
										* (temp_t_2 / PERIOD_TEXT_ANIMATION_3_2);
								x = xPrev - pxWidthPrev * (scaleFactor - 1)
										/ 2.0f;
								setWidthAndHeight(pxWidthPrev * scaleFactor,
										pxHeightPrev * scaleFactor);
								// Alpha reaches 0 as temp_t_2 reaches 200, in step with the shrink
								// to 0.1.
								textPaint.setAlpha((int) (255 - 255 * temp_t_2 / PERIOD_TEXT_ANIMATION_3_2));
							}
						} else {
							x = xPrev;
							setWidthAndHeight(pxWidthPrev, pxHeightPrev);
							elapsedTime = 0;
							animate = false;
							// delay is cleared at the end, so setDealy must be called again before
							// each delayed run.
							delay = 0;
						}
					}
				}
			}
		}
	}

	@Override
	public void draw(Canvas canvas) {
		if (animate) {
			if (elapsedTime > delay){
				super.draw(canvas);
			}
		}
	}

	public boolean ifFinished() {
		// Also true before the first animate().
		if (animate == false)
			return true;
		else
			return false;
	}

	public void setDealy(int delay) {
		this.delay = delay;
	}

	public void animate() {
		// A restart mid-animation first goes back to the base size and x.
		if (animate) {
			x = xPrev;
			setWidthAndHeight(pxWidthPrev, pxHeightPrev);
		}
		pxWidthPrev = pxWidth;
		pxHeightPrev = pxHeight;
		xPrev = x;
		animate = true;
		elapsedTime = 0;
		textPaint.setAlpha(0);
	}
}
