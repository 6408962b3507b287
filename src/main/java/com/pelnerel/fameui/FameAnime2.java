/*
 * Uses the same wall-clock frame cycling as FameAnime, but over FameLiteImg frames, each drawn at
 * this object's x and y, which start at 0. add must run before draw, because msecFramePeriod
 * starts at 0.
 */
package com.pelnerel.fameui;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

public class FameAnime2
{
	private List<FameLiteImg> imgList;
	private long t;
	private long msecPeriod;
	private long msecFramePeriod;
	private int x = 0;
	private int y = 0;
	
	public FameAnime2(long msecPeriod)
	{
		imgList = new ArrayList<FameLiteImg>();
		t = 0;
		this.msecPeriod = msecPeriod;
	}

	public void draw(Canvas canvas)
	{
		imgList.get(Math.min((int) ((System.currentTimeMillis() % msecPeriod) / msecFramePeriod), imgList.size() - 1)).draw(canvas, x, y);
	}

	public FameAnime2 add(FameLiteImg img)
	{
		imgList.add(img);
		// Each add recomputes the frame length with integer division, so 1000 over three frames
		// gives 333.
		msecFramePeriod = msecPeriod / imgList.size();
		return this;
	}

	public void setCoordinates(int maxX, int maxY)
	{
		for(FameLiteImg fImg : imgList)
		{
			fImg.setCoordinates(maxX, maxY);
		}
	}

	public boolean load()
	{
		for(FameLiteImg fImg : imgList)
		{
			// Returns false at the first frame that fails to load; later frames are not tried.
			if(!fImg.load())
			{
				return false;
			}
		}
		return true;
	}

	public void free()
	{
		for(FameLiteImg fImg : imgList)
		{
			fImg.free();
		}
	}
}
