/*
 * Builds the title screen: two level-mode buttons, two quick-mode buttons, a logo, link, sound and
 * music buttons, and two text labels. The labels show the best level and score read from
 * FameResultsStore. update2 hit-tests in a fixed order and returns the state for the first
 * navigating hit, or START_MENU to stay. setSize must run before load, because setSize creates the
 * labels that load fills through setButtonText for FameStateMachine.startMenuControlType.
 * frameBitmap renders the same draw3 output offscreen.
 */
package com.pelnerel.navigation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;

import com.flurry.android.FlurryAgent;
import com.pelnerel.auxiliary.ControlType;
import com.pelnerel.auxiliary.FameMessage;
import com.pelnerel.drawemfeel.R;
import com.pelnerel.effects.FameSoundEffect;
import com.pelnerel.fameui.FameButton;
import com.pelnerel.fameui.FameButton2;
import com.pelnerel.fameui.FameImg2;
import com.pelnerel.fameui.FameText;
import com.pelnerel.main.FameResultsStore;
import com.pelnerel.main.FameStateMachine;
import com.pelnerel.main.IFameUpdatable;

public class StartMenu extends FameMenu implements IFameUpdatable {
	
    FameButton touchLevelsButton; 
    FameButton gyroLevelsButton; 
    public FameButton touchModeButton; 
    public FameButton gyroModeButton;     
    FameImg2 logoDrawMe;
    FameButton2 linkButton;
    FameButton2 soundButton;
    FameButton2 musicButton;    

    FameText levelNimberTxt; 
    FameText extrimTxt; 
    FameText extrimScoreTxt; 
    FameText levelTxt;  
    FameResultsStore fameStore;
            
	
	public StartMenu(Context context) {
		 super(context);
		 initButtons();			
	}
	
	protected void setBMP(Bitmap bmp) {
		this.bmp = bmp;
	}
	
	public StartMenu(Context context, Bitmap bmp) {
		super(context);	
		setBMP(bmp);
		initButtons();				
	}
	
	private void initButtons() {
		// The results store is created once here and read on every setButtonText call.
		fameStore = new FameResultsStore(context);
		touchModeButton = new FameButton(xSize, ySize,  350, 910, 250,250, "touch_s.png", 0); 
		gyroModeButton = new FameButton(xSize, ySize,  650, 910, 250,250, "gyroscopes_s.png", 0); 
		// The gyro quick-mode button starts dimmed at alpha 88, but update2 still hit-tests it.
		gyroModeButton.setAlpha(88);
		touchLevelsButton = new FameButton(xSize, ySize,  250, 500, 450,394, "arcade_l.png", R.raw.additional2_new_long_dry); 
		gyroLevelsButton = new FameButton(xSize, ySize,  750, 500, 450,394, "extrim_l.png", R.raw.additional2_new_long_dry);
		linkButton = new FameButton2(xSize, ySize,  60, -150, 250, 250, "link_s.png", 0); 
		soundButton = new FameButton2(xSize, ySize,-130,  -150,250, 250, "sound_s_blue.png", 0);
		musicButton = new FameButton2(xSize, ySize,-260,  -150,250, 250, "music_s_blue.png", 0);		
		logoDrawMe = new FameImg2(xSize, ySize, 0, 0,"fame_logo.png" );
	}
	
	private void initButtonText2( int maxX, int maxY){
		// Text size comes from the shorter screen side in three tiers: below 720 it is 50 by 20,
		// below 1536 it is 75 by 30, otherwise 160 by 70.
		int minSide = Math.min(maxX, maxY);
		int txtSizeX = 0;
		int txtSizeY = 0;
		int yOffset = 0;
		if(minSide < 720) {
			txtSizeX = 50;
			txtSizeY = 20;
		} else if(minSide < 1536) {
			txtSizeX = 75;
			txtSizeY = 30;
		} else {
			txtSizeX = 160;
			txtSizeY = 70;
		}
		
		// The offset rises within each tier and steeply near its upper bound. minSide 600 gives
		// 120*40/120 = 40, 700 gives 440, and 1080 gives 360*60/456 = 47. Below 480 it is
		// negative: 400 gives -10. The strict bounds keep each divisor positive.
		if(minSide < 720) {
			yOffset = (minSide - 480) * 40/(720-minSide);
		} else if(minSide < 1536) {
			yOffset = (minSide - 720) * 60/(1536-minSide);
		} else {
			yOffset = 0;
		}
		// Both labels share this y; their x values of 247 and 747 sit near the 250 and 750 used by
		// the two large buttons.
		int yLevelTxtFameY = 380 + yOffset; 
		int xLevelTxtX = 247;
		int xScoreTxtX = 747;
		
		
		// Each call creates new labels and loads the font from assets again, so the labels have no
		// text until setButtonText runs.
		levelNimberTxt= new FameText(xSize, ySize, xLevelTxtX, yLevelTxtFameY, txtSizeX,
				txtSizeY, 0,Typeface.createFromAsset(context.getAssets(),"roboto_regular.ttf") ); 	
		levelNimberTxt.setARGB(255, 255, 255, 255);
		
		extrimScoreTxt= new FameText(xSize, ySize, xScoreTxtX, yLevelTxtFameY, txtSizeX,
				txtSizeY, 0,Typeface.createFromAsset(context.getAssets(),"roboto_regular.ttf") ); 	
		extrimScoreTxt.setARGB(255, 255, 255, 255);		
	}
	
	/**
	 * GYRO reads the gyro maximum level; any other control type, including null, falls through to
	 * the touch value.
	 */
	private void setLevelNumber(ControlType controlType){
		if (controlType == ControlType.GYRO) {
			levelNimberTxt.setText("" + fameStore.loadMaxLvlGyro());	
		} else {
			levelNimberTxt.setText("" + fameStore.loadMaxLvlTouch());	
		}
	}
	
	private void setExtrimScore(ControlType controlType){
		if (controlType == ControlType.GYRO) {
			extrimScoreTxt.setText("" + fameStore.loadScoreGyroExtrim());
		} else {
			extrimScoreTxt.setText("" + fameStore.loadScoreTouchExtrim());
		}
	}
	
	/**
	 * Requires setSize first, since it writes to the labels that setSize creates.
	 */
	public void setButtonText(ControlType controlType){
		
		setLevelNumber(controlType);		
		setExtrimScore(controlType);
	}
	
	@Override
	public FameMessage update(float dt, float touchX, float touchY) {
		
		return update2( dt, touchX, touchY); 
		 	
	}
	
	public FameMessage update2(float dt, float touchX, float touchY) {			
			
		// Order sets priority: the level buttons, then the quick modes, then link, then the two
		// toggles. Every check before the toggles returns at once.
		if(touchLevelsButton.ifTouched(touchX, touchY)) {
			return FameMessage.TOUCH_LEVELS;
		}
		
		if(gyroLevelsButton.ifTouched(touchX, touchY)) {
			return FameMessage.GYRO_LEVELS;
		}
		
		if(touchModeButton.ifTouched(touchX, touchY))  {
			return FameMessage.TOUCH_EXTRIM;		
		}
		
		if(gyroModeButton.ifTouched(touchX, touchY)){
			return FameMessage.GYRO_EXTRIM;				
		}
		
		if(linkButton.ifTouched(touchX, touchY)) {
			// An analytics event is logged each time the link menu is entered from here.
			FlurryAgent.logEvent("User enter link menu");
			return FameMessage.LINK_MENU;		
		}
		
		// Music and sound are tested independently, so one touch may flip both. A false toggle
		// result dims the button to 200, and true restores 255.
		if(musicButton.ifTouched(touchX, touchY)) {
			if(!FameSoundEffect.turnMusic()) {
				musicButton.setAlpha(200);
			}
			else {
				musicButton.setAlpha(255);				
			}
		}
		
		if(soundButton.ifTouched(touchX, touchY)) {
			if(!FameSoundEffect.turnSound()) {
				soundButton.setAlpha(200);	
			}
			else {
				soundButton.setAlpha(255);				
			}			
		}		
		
		return FameMessage.START_MENU;
	}
	
	@Override
	public void draw3(Canvas canvas)
	{		 
		if (bmp != null)
	        canvas.drawBitmap(bmp, 0, 0, paint);
		canvas.drawARGB(255, 0, 0, 0);
		touchLevelsButton.draw(canvas);
		gyroLevelsButton.draw(canvas);
		touchModeButton.draw(canvas);
		gyroModeButton.draw(canvas);
		logoDrawMe.draw(canvas);
		linkButton.draw(canvas);
		soundButton.draw(canvas);
		musicButton.draw(canvas);
		
		// The labels exist only after setSize has run, hence the checks.
		if (levelNimberTxt!= null)
			levelNimberTxt.draw(canvas);	
		
		if (extrimScoreTxt!= null)
        	extrimScoreTxt.draw(canvas);
		
	}
	
	@Override
	public void setSize(int xSize, int ySize){		
		super.setSize(xSize, ySize);		
		touchLevelsButton.setCoordinates(xSize, ySize);
		gyroLevelsButton.setCoordinates(xSize, ySize);	
		touchModeButton.setCoordinates(xSize, ySize);
		gyroModeButton.setCoordinates(xSize, ySize);
		logoDrawMe.setCoordinates(xSize, ySize);
		linkButton.setCoordinates(xSize, ySize);
		soundButton.setCoordinates(xSize, ySize);
		musicButton.setCoordinates(xSize, ySize);
	
		// Labels are rebuilt after the buttons are placed, then given coordinates for the new
		// size.
		initButtonText2(xSize, ySize);		
		levelNimberTxt.setCoordinates(xSize, ySize);
		extrimScoreTxt.setCoordinates(xSize, ySize);
	}
	
	@Override
	public Bitmap frameBitmap() {
		Bitmap tempBMP = Bitmap.createBitmap(xSize, ySize, Bitmap.Config.RGB_565);	
		Canvas tempCanvas = new Canvas(tempBMP);
    	draw3(tempCanvas);    	
    	return tempBMP;
	}
	
	public boolean load() {	
		touchLevelsButton.load();
		gyroLevelsButton.load();
		touchModeButton.load();
		gyroModeButton.load();	
		linkButton.load();
		soundButton.load();	
		// Alpha follows the saved sound and music settings, so it matches changes made in the
		// pause menu.
		if(FameSoundEffect.isSoundOn()) {
			soundButton.setAlpha(255);
		} else {
			soundButton.setAlpha(200);	
		}
		musicButton.load();
		if(FameSoundEffect.isMusicOn()) {
			musicButton.setAlpha(255);
		} else {
			musicButton.setAlpha(200);	
		}
		logoDrawMe.load();
		// Refills the labels for the control type currently held by FameStateMachine, so results
		// saved since the last showing appear.
		setButtonText(FameStateMachine.startMenuControlType);
		return true;
	}
	
	public void free(){
		touchLevelsButton.free();
		gyroLevelsButton.free();
		touchModeButton.free();
		gyroModeButton.free();	
		logoDrawMe.free();
		linkButton.free();
		soundButton.free();	
		musicButton.free();	
	}	

}
