/*
 * Drawable with empty draw, free and resize hooks, whose load reports false.
 */
package com.pelnerel.navigation;

import android.graphics.Canvas;

public class FameDrawable 
{

	public FameDrawable()
	{
		
	}
	
	public void draw(Canvas canvas)
	{
		
	}
	
	public boolean load(){
		return false;
	}
	public void free(){}
	public void setCoordinates(int xSize, int ySize){}

}
