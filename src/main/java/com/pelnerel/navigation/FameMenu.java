/*
 * Base for the menu screens. It holds the screen size, an optional background bitmap with its
 * paint, and the Android context used to read drawables. Both sizes stay 1 until setSize is
 * called.
 */
package com.pelnerel.navigation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

public class FameMenu
{
	protected int
	xSize = 1,
	ySize = 1;

	protected Bitmap bmp = null;

	protected Paint paint = new Paint();


	public FameMenu(Context context)
	{
		setContext(context);
	} 
	
	protected Drawable getDrawableFromContextById(int nameId)
	{ 
		return context.getResources().getDrawable(nameId);
	}   
	 
	public void setSize(int xSize, int ySize)
	{
		this.xSize = xSize;
		this.ySize = ySize;
	}
	
	public void setContext(Context context)
	{
		this.context = context;
	}

	protected Context context;
}
