/*
 * Abstract drawable that adds per-frame update, hit-test and placement hooks used by the tutorial
 * animations.
 */
package com.pelnerel.fameui;

import com.pelnerel.navigation.FameDrawable;

public abstract class FameDrawableTutorial extends FameDrawable
{
	public abstract void update(float dt);

	public abstract boolean ifTouched(float touchX, float touchY);

	public abstract void setXY(int xVirt, int yVirt, int xMaxSize, int yMaxSize);
}
