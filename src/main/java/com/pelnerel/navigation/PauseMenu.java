/*
 * Dims the game with translucent black and offers resume, home, an optional levels button, and
 * sound and music toggles. update2 maps a touch to the next state and returns EXIT_MENU when
 * nothing navigates away. load sets the toggle buttons' alpha from FameSoundEffect's current
 * settings, and each toggle then flips both the setting and the alpha. hideLevelButton and
 * showLevelButton decide whether the levels button is drawn, hit-tested and repositioned.
 */
package com.pelnerel.navigation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.pelnerel.auxiliary.FameMessage;
import com.pelnerel.drawemfeel.R;
import com.pelnerel.effects.FameSoundEffect;
import com.pelnerel.fameui.FameButton;
import com.pelnerel.fameui.FameButton2;
import com.pelnerel.main.IFameUpdatable;

public class PauseMenu extends FameMenu implements IFameUpdatable {
    FameButton continueButton; 
    FameButton startMenuButton; 
    FameButton levelsButton; 
    FameButton2 soundButton;
    FameButton2 musicButton;   
    private FameMessage NextState;
    /**
     * Hiding the levels button does not skip its load and free.
     */
    boolean showLavelButton = true;
    
	public PauseMenu(Context context) {
		 super(context);
		 initButtons();			
	}
	
	public PauseMenu(Context context, Bitmap bmp) {
		super(context);	
		setBMP(bmp);
		initButtons();				
	}

	private void initButtons() {	
		continueButton = new FameButton(xSize, ySize,  500,500, 900,382, "resume_l.png", R.raw.additional2_new_long_dry); 
		startMenuButton = new FameButton(xSize, ySize,  150, 150, 170,192, "home_s.png", 0); 
		levelsButton = new FameButton(xSize, ySize,  150, 850, 170,192, "arrow_s.png", 0); 
		soundButton = new FameButton2(xSize, ySize,-130,  -150,250, 250, "sound_s_blue.png", 0);
		musicButton = new FameButton2(xSize, ySize,-260,  -150,250, 250, "music_s_blue.png", 0);
	}	
	
	@Override
	public FameMessage update(float dt, float touchX, float touchY) {
		NextState = update2( dt, touchX, touchY);
		return NextState;  	
	}
	
	public FameMessage update2(float dt, float touchX, float touchY) {
		
		// Checks run in priority order, and the first navigating hit returns.
		if(startMenuButton.ifTouched(touchX, touchY)) {
			return FameMessage.START_MENU;
		}
		
		if( continueButton.ifTouched(touchX, touchY) )    { 
			return FameMessage.RUNING; 
		} else 
			if(showLavelButton  && levelsButton.ifTouched(touchX, touchY)) { 
				return FameMessage.LEVELS_MENU; 
			} else
		if(musicButton.ifTouched(touchX, touchY)) 
		{
			// The music toggle sits at the end of the else chain after continue and levels. Its
			// result picks the alpha: 200 for false, 255 for true.
			if(!FameSoundEffect.turnMusic()) {
				musicButton.setAlpha(200);
			}
			else {
				musicButton.setAlpha(255);				
			}
		}
		// The sound toggle is a separate if, so it is tested even when music was hit on the same
		// touch.
		if(soundButton.ifTouched(touchX, touchY)) 
		{
			if(!FameSoundEffect.turnSound()) {
				soundButton.setAlpha(200);
			}
			else {
				soundButton.setAlpha(255);				
			}			
		}
		return FameMessage.EXIT_MENU; 
	}
	
	@Override
	public void draw3(Canvas canvas)
	{		 
		canvas.drawARGB(200, 0, 0, 0);			
        startMenuButton.draw(canvas);
        continueButton.draw(canvas);
        if (showLavelButton) {
        	levelsButton.draw(canvas);        	
        }
        soundButton.draw(canvas);
        musicButton.draw(canvas);
	}
	
	public void setBMP(Bitmap bmp) {
		this.bmp = bmp;
	}
	
	@Override
	public void setSize(int XSize, int YSize){
		super.setSize(XSize, YSize);	
		startMenuButton.setCoordinates(XSize, YSize);
		continueButton.setCoordinates(XSize, YSize);
		// While hidden, the levels button keeps its old coordinates; showing it later without
		// another setSize draws it at those.
		if (showLavelButton) {
			levelsButton.setCoordinates(XSize, YSize);
		}
		soundButton.setCoordinates(xSize, ySize);
		musicButton.setCoordinates(xSize, ySize);
	}
	
	@Override
	public Bitmap frameBitmap() {
		Bitmap tempBMP = Bitmap.createBitmap(xSize, ySize, Bitmap.Config.RGB_565);
		Canvas tempCanvas = new Canvas(tempBMP);
    	draw3(tempCanvas);    	
    	return tempBMP;
	}
	
	public boolean load() {
		continueButton.load();
		startMenuButton.load();
		levelsButton.load();
		soundButton.load();		
		// Alpha is reread from the stored setting on each load, so a toggle made on the start menu
		// shows correctly here.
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
		
		return true;
	}
	
	public void free(){
		continueButton.free();		
		startMenuButton.free();
		levelsButton.free();	
		soundButton.free();
		musicButton.free();
	}
	
	public void hideLevelButton(){
		showLavelButton = false;	
	}
	
	public void showLevelButton(){
		showLavelButton = true;	
	}	
}
