/*
 * Runs the level picker. Arrow buttons step the selected level between 0 and the highest unlocked
 * level, which is shown in large digits, and level 0 is labelled Tutorial. The play button returns
 * TUTORIAL for level 0 and RUNING otherwise; the home button returns START_MENU. Each update
 * checks the buttons in a fixed order and otherwise keeps LEVELS_MENU. setSize rebuilds both text
 * items for the new screen, so digits written before a resize are replaced.
 */
package com.pelnerel.navigation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;

import com.pelnerel.auxiliary.FameMessage;
import com.pelnerel.drawemfeel.R;
import com.pelnerel.fameui.FameButton;
import com.pelnerel.fameui.FameText;
import com.pelnerel.main.IFameUpdatable;

public class LevelsMenu extends FameMenu implements IFameUpdatable
{
	FameButton startButton;
	FameText tutorialText;

	FameButton upButton;
	FameButton downButton;

	FameButton startMenuButton;

    private FameMessage NextState;

	FameText fameDigits;

	int level = 0;
	int maxLevel = 0;

	public LevelsMenu(Context context)
	{
		super(context);
		initButtons(context);
	}

	public LevelsMenu(Context context, Bitmap bmp)
	{
		super(context);
		setBMP(bmp);
		initButtons(context);
	}

	public int getLevel()
	{
		return level;
	}

	public void setLevel(int level)
	{
		this.level = level;
		String strLevel = String.valueOf(level);

		fameDigits.setText(strLevel);
	}

	public void setMaxLevel(int maxLevel)
	{
		// A maximum of 0 is stored as 1, so the up arrow can reach level 1 from the tutorial. The
		// digits show the argument, so 0 still displays as 0.
		if(maxLevel == 0)
			this.maxLevel = 1;
		else
			this.maxLevel = maxLevel;

		fameDigits.setText(String.valueOf(maxLevel));
	}

	private void initButtons(Context context)
	{
		tutorialText = new FameText(xSize, ySize, 500, 280, 100, 20, 0, Typeface.createFromAsset(context.getAssets(), "roboto_regular.ttf"));
		tutorialText.setText("Tutorial");

		startButton = new FameButton(xSize, ySize, 500, 850, 500, 312, "play_m.png", R.raw.additional2_new_long_dry);

		upButton = new FameButton(xSize, ySize, 850, 500, 250, 125, "arrow_m1.png", 0);
		downButton = new FameButton(xSize, ySize, 150, 500, 250, 125, "arrow_m2.png", 0);

		startMenuButton = new FameButton(xSize, ySize, 150, 150, 170, 192, "home_s.png", 0);



		fameDigits = new FameText(xSize, ySize, 480, 500, 0, 0, 0, Typeface.createFromAsset(context.getAssets(), "roboto_regular.ttf"));
	}

    @Override
    public FameMessage update(float t, float touchX, float touchY)
    {
        NextState = update2(t, touchX, touchY);
        return NextState;
    }

    public FameMessage update2(float t, float touchX, float touchY)
    {
		// Play is checked first and returns at once, so the arrows and home are not considered on
		// that touch.
		if(startButton.ifTouched(touchX, touchY))
		{
			return level != 0 ? FameMessage.RUNING : FameMessage.TUTORIAL;
		}

		if(upButton.ifTouched(touchX, touchY))
		{
			// Up stops at maxLevel. For example, with maxLevel 3 at level 3, a touch keeps 3 and
			// rewrites the same digits.
			if(level < maxLevel)
				level++;

			fameDigits.setText(String.valueOf(level));
		}

		// Home is checked after up, so an up touch changes the level before any START_MENU is
		// returned.
		if(startMenuButton.ifTouched(touchX, touchY))
		{
			return FameMessage.START_MENU;
		}

		if(downButton.ifTouched(touchX, touchY))
		{
			// Down stops at 0, the tutorial level.
			if(level > 0)
				level--;

			fameDigits.setText(String.valueOf(level));
		}


		return FameMessage.LEVELS_MENU;
    }

	private void levelDraw(Canvas canvas)
	{
		fameDigits.draw(canvas);
	}

	public void draw3(Canvas canvas)
	{
		if(bmp != null)
		{
			canvas.drawBitmap(bmp, 0, 0, paint);
		}
		else
		{
			// Opaque black fills the frame when no background bitmap is set.
			canvas.drawARGB(255, 0, 0, 0);
		}

		// Arrows at a limit are drawn before the dimming layer, so they look greyed out. Usable
		// arrows are drawn after it at full brightness. For example, at level 0 with maxLevel 2,
		// down is dim and up is bright.
		if(level <= 0)
			downButton.draw(canvas);

		if(level >= maxLevel)
			upButton.draw(canvas);


		canvas.drawARGB(127, 0, 0, 0);

		if(level > 0)
			downButton.draw(canvas);
		if(level < maxLevel)
			upButton.draw(canvas);

		startButton.draw(canvas);
		startMenuButton.draw(canvas);

		levelDraw(canvas);

		if(level == 0)
			tutorialText.draw(canvas);

	}

	public void setSize(int xSize, int ySize)
	{
		super.setSize(xSize, ySize);

		startButton.setCoordinates(xSize, ySize);
		tutorialText.setCoordinates(xSize, ySize);
		upButton.setCoordinates(xSize, ySize);
		startMenuButton.setCoordinates(xSize, ySize);
		downButton.setCoordinates(xSize, ySize);

		// Replacing fameDigits drops any text set earlier, so the level number must be written
		// again after a resize.
		tutorialText = new  FameText(xSize, ySize, 333, 300, xSize/3, ySize/10, 0, Typeface.createFromAsset(context.getAssets(), "roboto_regular.ttf"));
		tutorialText.setText("Tutorial");

		fameDigits = new  FameText(xSize, ySize, 480, 500, xSize/4, ySize/6, 0, Typeface.createFromAsset(context.getAssets(), "roboto_regular.ttf"));
		fameDigits.setCoordinates(xSize, ySize);
	}

	protected void setBMP(Bitmap bmp)
	{
		this.bmp = bmp;
	}

	@Override
	public Bitmap frameBitmap()
	{
		// Captures the current menu frame in a new RGB_565 bitmap of the current size.
		Bitmap tempBMP = Bitmap.createBitmap(xSize, ySize, Bitmap.Config.RGB_565);
		Canvas tempCanvas = new Canvas(tempBMP);
		draw3(tempCanvas);

		return tempBMP;
	}

	/**
	 * Only the four buttons take part in load and free; the two text items do not.
	 */
	public boolean load()
	{
		startMenuButton.load();
		upButton.load();
		downButton.load();
		startButton.load();

		return true;
	}

	public void free()
	{
		startMenuButton.free();
		upButton.free();
		downButton.free();
		startButton.free();
	}
}
