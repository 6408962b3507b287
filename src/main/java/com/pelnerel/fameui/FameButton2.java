/*
 * Image button like FameButton, but built on FameImg2, with a hit area that extends right and down
 * from its position; a hit plays a sound and returns true.
 */
package com.pelnerel.fameui;

import android.graphics.Canvas;

import com.pelnerel.drawemfeel.R;
import com.pelnerel.effects.FameSoundEffect;

public class FameButton2 extends FameImg2
{	
	private int soundId;
	
	public FameButton2(int xMaxSize, int yMaxSize, int xVirt, int yVirt, int xPcSize, int yPcSize, int imgId, int soundId)
	{

		super(xMaxSize, yMaxSize,
				xVirt, yVirt,
				imgId);

		this.soundId = soundId;
	}

	public FameButton2(int xMaxSize, int yMaxSize, int xVirt, int yVirt, int xPcSize, int yPcSize, String fileString, int soundId)
	{
		super(xMaxSize, yMaxSize,
				xVirt, yVirt,
				fileString);

		this.soundId = soundId;
	}
	
	public boolean ifTouched(float xTouch, float yTouch)
	{
		// The rectangle starts at (x + dx, y + dy): with x 100, dx 0 and width 50, only 100 <
		// xTouch < 150 matches. A coordinate of exactly 0 never hits.
		if( (xTouch < this.x + this.dx + this.width) && (xTouch > this.x + this.dx)
				&& (yTouch < this.y + this.dy + this.high) && (yTouch > this.y + this.dy)
				&& (xTouch != 0) && (yTouch != 0) )
		{
			// play sound
			if(soundId == 0)
			{
				// A soundId of 0 falls back to the default click resource.
				FameSoundEffect.playSound(R.raw.additional2_new_short_dry);
			}
			else
			{
				FameSoundEffect.playSound(soundId);
			}
			return true;
		}
		else
		{
			return false;
		}
	}

	@Override
	public void draw(Canvas canvas)
	{		
		super.draw(canvas);

	}
	
	@Override
	public void setCoordinates(int xMaxSize, int yMaxSize)
	{
		// Reinitializes from the stored virtual coordinates and picture id so the button follows a
		// new surface size.
		super.init(xMaxSize, yMaxSize, this.xVirt, this.yVirt, this.picId);
	}

	@Override
	public boolean load()
	{
		return super.load();
	}

	@Override
	public void free()
	{
		super.free();
	}
}
