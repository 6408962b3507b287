/*
 * Drives the extreme game mode. Each step may spawn a fragment and raise the fragment speed cap,
 * advances the inherited simulation and bonus text, and tracks the best points value. It reports
 * FAILED once the brush is destroyed and records the best score at that moment. The top line shows
 * the current score next to the best score and animates only when the score changes. Restarting
 * sets the speed cap back to its configured start. setSize must run before update2 or
 * setMaxExtrimScore, because both use the text it creates.
 */
package com.pelnerel.navigation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;

import com.pelnerel.auxiliary.FameMessage;
import com.pelnerel.auxiliary.FamePointState;
import com.pelnerel.auxiliary.TextAlign;
import com.pelnerel.fameui.FameText2;
import com.pelnerel.physics.graphics.FameSpaceVizualization;

public class FameSpaceExtrim extends FameSpaceVizualization
{
	private int maxExtrimPoints;
	private int maxExtrimScore;
	private long startTime;
	private int vMaxFragStart;
	FameText2 pointsExtrimText = null;
	String str_points;
	private long prevScore = 0;
	private Context context;

	public FameSpaceExtrim(Context context)
	{
		super(context);
		this.context = context;
	}

	@Override
	public void setSize(int xSize, int ySize)
	{
		super.setSize(xSize, ySize);
		// The score text is rebuilt on every resize, centred at half the width and a fortieth of
		// the height. The font is read from assets each time.
		pointsExtrimText = new FameText2(xSize, ySize, xSize/2, ySize/40, xSize/3, ySize/30, 0, Typeface.createFromAsset(context.getAssets(), "roboto_regular.ttf"));
		pointsExtrimText.setTextAlignHorizontal(TextAlign.CENTER);
		pointsExtrimText.setARGB(255, 255, 255, 255);
		pointsExtrimText.setCoordinates(xSize, ySize);
	}

	@Override
	public void draw3(Canvas canvas)
	{
		drawVirtual();
		drawBackstageBmp(canvas);
		drawCurrentFrame(canvas);
		drawFameTextBonus(canvas);
		drawText(canvas);
	}

	@Override
	protected void drawText(Canvas canvas)
	{
		drawTextBack(canvas);
		// Score

		if(pointsExtrimText != null)
		{
			// Comparing with the last shown score avoids rebuilding the string and restarting the
			// animation on every frame.
			if (prevScore != (long) score)
			{
				pointsExtrimText.setText(String.valueOf((int) score) + " - " +  String.valueOf(maxExtrimScore));
				prevScore = (long) score;
				pointsExtrimText.animate();
			}
			pointsExtrimText.draw(canvas);
		}
	}


    @Override
    public FameMessage update(float t,  float fingerX, float fingerY)
    {
        NextState = update2(t, fingerX, fingerY);
        return NextState;
    }

	@Override
	public FameMessage update2(float dt, float fingerX, float fingerY)
	{
		if(createNewFrag2())
		{
			// Each frame that spawns a fragment raises the speed cap by 5. For example, a start of
			// 20 reaches 35 after three spawns.
			vMaxFrag += 5;
		}
		update3(dt, fingerX, fingerY);
		updateFameTextBonus((long)dt);

		if(points > maxExtrimPoints)
			maxExtrimPoints = points;

		pointsExtrimText.update(dt);

		return findCurrentState();
	}

	@Override
	public FameMessage findCurrentState()
	{
		if(fameBrush.state == FamePointState.DESTROYED)
		{
			currentState = FameMessage.FAILED;
			// The best score is raised only here, on failure, so it changes when a run ends, not
			// during it.
			if(score > maxExtrimScore)
				maxExtrimScore = (int)score;
		}

		return currentState;
	}

	public void setvMaxFragStart(int vMaxFrag)
	{
		vMaxFragStart = vMaxFrag;
	}

	public int getvMaxFragStart()
	{
		return vMaxFragStart;
	}

	@Override
	public void restartLevel()
	{
		super.restartLevel();
		startTime = System.currentTimeMillis();
		// The speed cap returns to its start value because update2 keeps raising it during a run.
		vMaxFrag = vMaxFragStart;
	}

	@Override
	public boolean free()
	{
		return super.free();
	}

	@Override
	public boolean load()
	{
		return super.load();
	}

	public void setMaxExtrimPoints(int maxPoints)
	{
		maxExtrimPoints = maxPoints;
	}

	@Override
	public int getMaxExtrimPoints()
	{
		return maxExtrimPoints;
	}

	public void setMaxExtrimScore(int maxScore)
	{
		// This text uses " / ", while drawText writes " - ". Since prevScore starts at 0, this
		// text stays until the score first changes.
		pointsExtrimText.setText("0 / " +  String.valueOf(maxScore));
		maxExtrimScore = maxScore;
	}

	@Override
	public int getMaxExtrimScore()
	{
		return maxExtrimScore;
	}

}
