/*
 * Sets up the touch-controlled tutorial. The constructor adds a finger animation at the screen's
 * current size, and the control type reports TOUCH. Loading starts the tutorial level with the
 * tutorial brush and fragment speeds, passing 0 and 8 as the last two arguments.
 */
package com.pelnerel.navigation;

import android.content.Context;

import com.pelnerel.auxiliary.ControlType;
import com.pelnerel.fameui.FameAnimationFinger;
import com.pelnerel.main.FameStateMachine;
import com.pelnerel.main.IFameUpdatable;

public class FameGameTutorialTouch extends FameGameTutorial implements IFameUpdatable
{

	public FameGameTutorialTouch(Context context)
	{
		super(context);
		finger = new FameAnimationFinger(xSize, ySize, 500, 500, 50);
	}

	@Override
	public ControlType getControlType()
	{
		return ControlType.TOUCH;
	}

	@Override
	protected void loadSuperFameSpace()
	{
		superFameSurfase.load();
		superFameSurfase.startNextLevel(
				FameStateMachine.accFameBrushTutorial,
				FameStateMachine.vMaxFameBrushTutorial,
				FameStateMachine.vMaxFragTutorial,
				FameStateMachine.accFragTutorial, 0, 8);
	}
}
