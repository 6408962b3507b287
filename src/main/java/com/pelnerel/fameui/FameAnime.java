/*
 * Cycles through added drawables as animation frames, picking the frame from the wall clock rather
 * than from an update call. At least one add must come before draw, since msecFramePeriod is 0
 * until then.
 */
package com.pelnerel.fameui;

import android.graphics.Canvas;

import com.pelnerel.navigation.FameDrawable;

import java.util.ArrayList;
import java.util.List;

public class FameAnime<FameImgType extends FameDrawable>
{
	private List<FameImgType> imgList;
	private long t;
	private long msecPeriod;
	private long msecFramePeriod;

	public FameAnime(long msecPeriod)
	{
		imgList = new ArrayList<FameImgType>();
		t = 0;
		this.msecPeriod = msecPeriod;
	}

	public void draw(Canvas canvas)
	{
		// With msecPeriod 1000 and three frames, each frame lasts 333; a remainder of 999 gives
		// index 3, which is clamped to 2.
		imgList.get(Math.min((int) ((System.currentTimeMillis() % msecPeriod) / msecFramePeriod), imgList.size() - 1)).draw(canvas);
	}

	public FameAnime add(FameImgType img)
	{
		imgList.add(img);
		msecFramePeriod = msecPeriod / imgList.size();
		return this;
	}

	public void setCoordinates(int maxX, int maxY)
	{
		for(FameImgType fImg : imgList)
		{
			fImg.setCoordinates(maxX, maxY);
		}
	}

	public boolean load()
	{
		for(FameImgType fImg : imgList)
		{
			// Stops at the first failed load, leaving earlier frames loaded.
			if(!fImg.load())
			{
				return false;
			}
		}
		return true;
	}

	public void free()
	{
		for(FameImgType fImg : imgList)
		{
			fImg.free();
		}
	}
}
