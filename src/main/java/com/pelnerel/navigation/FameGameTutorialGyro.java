/*
 * Gyro version of the tutorial: it swaps in a gyro animation as the hint, always places it at
 * (300, 500), and loads the level with FameStateMachine's gyro tutorial settings.
 */
package com.pelnerel.navigation;

import android.content.Context;

import com.pelnerel.auxiliary.ControlType;
import com.pelnerel.auxiliary.FameTutorial;
import com.pelnerel.fameui.FameAnimationGyro;
import com.pelnerel.main.FameStateMachine;
import com.pelnerel.main.IFameUpdatable;

public class FameGameTutorialGyro extends FameGameTutorial implements IFameUpdatable {

	public FameGameTutorialGyro(Context context) {
		super(context);
		finger = new FameAnimationGyro(xSize, ySize, 500, 500, 50);
	}
	@Override
	protected boolean ifUserControlsItaself(float eventX, float eventY) {
		return super.ifUserControlsItaself(eventX, eventY);
	}
	@Override
	protected void setNextFinger() {
		finger.setXY(300, 500,xSize, ySize);	}
	@Override
	public ControlType getControlType() {
		// GYRO makes FRAME3_ACT take the FRAME_GYRO path; FAILED reports TOUCH while the fail menu
		// takes input.
		if(tutorialState==FameTutorial.FAILED){
			return ControlType.TOUCH;
		}else{
			return ControlType.GYRO;
		}
	}
	@Override
	protected void loadSuperFameSpace() {
		superFameSurfase.load();
		superFameSurfase.startNextLevel(FameStateMachine.accFameBrushGyroTutorial, FameStateMachine.vMaxFameBrushGyroTutorial, 
				FameStateMachine.vMaxFragGyroTutorial, FameStateMachine.accFragGyroTutorial,0,8); 
	}

}
