/*
 * Draws the game-over overlay and turns taps on it into navigation messages. update adds each
 * frame's time to t, so for the first 700 units it only fades in a dark layer while draw3 raises
 * its opacity. After that, update2 checks the buttons for retry, home and levels, or toggles sound
 * and music in place. load, setSize and free pass through to every button. clear restarts the fade
 * for the next showing.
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

public class FailMenu extends FameMenu implements IFameUpdatable{
	
	/**
	 * Length of the fade-in, in the same units as dt; input is ignored until t passes it.
	 */
	private static long PERIOD_TRANS = 700;
	
	FameButton retryButton;
	FameButton startMenuButton;
	FameButton levelsButton;
	FameButton2 soundButton;
	FameButton2 musicButton;
	
	boolean showLavelButton = true;
	
	private long t = 0;
	
	public FailMenu(Context context, Bitmap bmp)
	{
		super(context);
		setBMP(bmp);
		initButtons();
	}
	
	public FailMenu(Context context)
	{
		super(context);
		initButtons();
	}
	
	/**
	 * Accepts a score for callers but keeps nothing.
	 */
	public void setScore(int score){ }
	
	private void initButtons() {
		retryButton = new FameButton(xSize, ySize, 500, 500, 900, 450, "retry_l.png", R.raw.additional2_new_long_dry);
		startMenuButton = new FameButton(xSize, ySize, 150, 150, 170, 192, "home_s.png", 0);
		levelsButton = new FameButton(xSize, ySize, 150, 850, 170, 192, "arrow_s.png", 0);
		soundButton = new FameButton2(xSize, ySize, -130, -150, 250, 250, "sound_s_blue.png",0);
		musicButton = new FameButton2(xSize, ySize, -260, -150, 250, 250, "music_s_blue.png",0);
	}
	
	public void setBMP(Bitmap bmp)
	{
		this.bmp = bmp;
	}
	@Override
	public FameMessage update(float dt, float touchX, float touchY) { 
		// Compound assignment casts the sum back to long, so any fraction of dt is dropped on each
		// frame.
		t += dt;
		if( t > PERIOD_TRANS ) return update2(dt, touchX, touchY); 
		return FameMessage.FAILED_MENU;
	}
	

	/**
	 * Checks run in order, so where buttons overlap the earlier one wins; sound and music taps
	 * never leave the menu and fall through to FAILED_MENU.
	 */
	public FameMessage update2(float dt, float touchX, float touchY) {
		if( retryButton.ifTouched(touchX, touchY) ) return FameMessage.RUNING;
		if( startMenuButton.ifTouched(touchX, touchY) ) return FameMessage.START_MENU;
		if( showLavelButton && levelsButton.ifTouched(touchX, touchY) ) return FameMessage.LEVELS_MENU;
		if( musicButton.ifTouched( touchX, touchY)){
			// A false result from turnMusic dims the icon to alpha 200 and true restores 255,
			// matching how load sets the icons from isMusicOn and isSoundOn.
			if( !FameSoundEffect.turnMusic() ) musicButton.setAlpha(200);
			else musicButton.setAlpha(255);
		}
		if( soundButton.ifTouched( touchX, touchY)){
			if( !FameSoundEffect.turnSound() ) soundButton.setAlpha(200);
			else soundButton.setAlpha(255);
		}
		return FameMessage.FAILED_MENU;
	}
	@Override
	public void draw3(Canvas canvas) {
		if( t > PERIOD_TRANS){
			canvas.drawARGB(200, 0, 0, 0);
			retryButton.draw(canvas);
			startMenuButton.draw(canvas);
			if( showLavelButton ) levelsButton.draw(canvas);
			soundButton.draw(canvas);
			musicButton.draw(canvas);
		} else {
			// Opacity grows linearly with elapsed time, e.g. t = 350 gives 200*350/700 = 100,
			// reaching the full 200 when the fade ends.
			canvas.drawARGB((int)(200*t/PERIOD_TRANS), 0, 0, 0);
		}
	}

	@Override
	public void setSize(int xSize, int ySize) 
	{
		super.setSize(xSize, ySize);
		// Buttons were built with the size known at construction, so each is repositioned after
		// the base class records the new size.
		retryButton.setCoordinates(xSize, ySize);
		startMenuButton.setCoordinates(xSize, ySize);
		levelsButton.setCoordinates(xSize, ySize);
		soundButton.setCoordinates(xSize, ySize);
		musicButton.setCoordinates(xSize, ySize);
	}
	
	public boolean load()
	{
		retryButton.load();
		startMenuButton.load();
		levelsButton.load();
		soundButton.load();
		if( FameSoundEffect.isSoundOn() ) soundButton.setAlpha(255);
		else soundButton.setAlpha(200);
		musicButton.load();
		if( FameSoundEffect.isMusicOn() ) musicButton.setAlpha(255);
		else musicButton.setAlpha(200);
		
		return true;
	}
	
	public void free()
	{
		retryButton.free();
		startMenuButton.free();
		levelsButton.free();
		soundButton.free();
		musicButton.free();
	}
	
	public void hideLevelButton(){ showLavelButton = false; }
	public void showLevelButton(){ showLavelButton = true; }
	
	public void clear() { t = 0; }
	
	@Override
	public Bitmap frameBitmap()
	{	
		// RGB_565 has no alpha channel, so the translucent overlay is blended onto the bitmap's
		// starting pixels and stored opaque.
		Bitmap tempBMP = Bitmap.createBitmap(xSize, ySize, Bitmap.Config.RGB_565);
		Canvas tempCanvas = new Canvas( tempBMP );
		draw3(tempCanvas);
		return tempBMP;
	}
}
