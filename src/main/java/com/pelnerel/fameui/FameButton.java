/*
 * Image button whose hit area is centered on its position; a hit plays a sound and returns true,
 * and a miss returns false silently.
 */
package com.pelnerel.fameui;

import android.graphics.Canvas;

import com.pelnerel.drawemfeel.R;
import com.pelnerel.effects.FameSoundEffect;

public class FameButton extends FameImg
{	
	private int soundId;
	
	public FameButton(int xMaxSize, int yMaxSize, int xVirt, int yVirt, int xPcSize, int yPcSize, int imgId, int soundId)
	{

		super(xMaxSize, yMaxSize,
				xVirt, yVirt,
				imgId);

		this.soundId = soundId;
	}

	public FameButton(int xMaxSize, int yMaxSize, int xVirt, int yVirt, int xPcSize, int yPcSize, String fileString, int soundId)
	{
		super(xMaxSize, yMaxSize,
				xVirt, yVirt,
				fileString);

		this.soundId = soundId;
	}
	
	public boolean ifTouched(float xTouch, float yTouch)
	{
		// Bounds are strict and centered on (x + dx, y + dy): with x 100, dx 0 and width 50, only
		// 75 < xTouch < 125 matches. A touch with either coordinate exactly 0 is rejected.
		if( (xTouch < this.x + this.dx + this.width / 2) && (xTouch > this.x + this.dx - this.width / 2)
				&& (yTouch < this.y + this.dy + this.high / 2) && (yTouch > this.y + this.dy - this.high / 2)
				&& (xTouch != 0) && (yTouch != 0) )
		{
			// play sound
			if(soundId == 0)
			{
				// A soundId of 0 selects the default click resource.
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
		// Rebuilds screen values from the stored virtual position and picture id for the new
		// surface size.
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
