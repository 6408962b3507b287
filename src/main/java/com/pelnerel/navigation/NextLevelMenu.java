/*
 * Shows the level-complete screen: a fade to black, then a continue button with an animated score
 * count, then a next-level text animation that leads back into play. update adds dt to t, and for
 * the first PERIOD_TRANS units it ignores touches while draw3 only darkens the screen. After that,
 * update2 runs a two-state flow switched by animateNextLevel. setSize builds the score text and
 * the animation, so it must precede setScore, which wraps the current score text. clear resets t
 * so the fade plays again.
 */
package com.pelnerel.navigation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;

import com.pelnerel.auxiliary.FameMessage;
import com.pelnerel.auxiliary.TextAlign;
import com.pelnerel.drawemfeel.R;
import com.pelnerel.fameui.FameButton;
import com.pelnerel.fameui.FameProgressNumbers;
import com.pelnerel.fameui.FameText;
import com.pelnerel.fameui.FameTextNextLevelAnimation;
import com.pelnerel.main.IFameUpdatable;

public class NextLevelMenu extends FameMenu implements IFameUpdatable {
	/**
	 * Length of the opening fade, in the same units as dt.
	 */
	private static long PERIOD_TRANS = 700; 
	FameButton nextLevelButton; 	
    FameText fameScore;
    FameProgressNumbers scoreProgress;
    private long t = 0;
    private boolean animateNextLevel = false;
    private long animateNextLevelT = 0;
    private static final long ANIMATE_NEXT_LEVEL_PERIOD = 4000;
    private FameTextNextLevelAnimation nextLevelAnimation = null;
    private String nextLevelText = "Next level";
    private FameMessage NextState;
    
	public NextLevelMenu(Context context) {
		 super(context);
		 initButtons();			
	}
	
	public NextLevelMenu(Context context, Bitmap bmp) {
		super(context);	
		setBMP(bmp);
		initButtons();				
	}
	
	public void setScore(int score) {
		// scoreProgress wraps the fameScore that exists at this moment; setSize replaces
		// fameScore, so this call belongs after setSize.
		scoreProgress = new FameProgressNumbers(fameScore, score);
	}
	
	public void setNextLevelText(String nextLevelText) {
		this.nextLevelText = nextLevelText;
	}
	
	private void initButtons() {	
		nextLevelButton = new FameButton(xSize, ySize,  500, 550, 900,771, "continue_l.png", R.raw.additional2_new_long_dry); 
	}	
	
	private void initText2(int maxX, int maxY){	
		fameScore = new FameText(xSize, ySize,
										500, 150,
										maxX/3, maxY/12,
										0,
										Typeface.createFromAsset(context.getAssets(),"roboto_light.ttf") );  
		fameScore.setTextAlignVertical(TextAlign.BOTTOM);
		fameScore.setTextAlignHorizontal(TextAlign.CENTER);
	}
	
	@Override
	public FameMessage update(float dt, float touchX, float touchY) {
		// Until t passes PERIOD_TRANS, touches are ignored and the screen stays NEXT_LEVEL_MENU.
		t+= dt;
		if (t > PERIOD_TRANS) {
			NextState = update2( dt, touchX, touchY);
			return NextState;  
		} else {
			return FameMessage.NEXT_LEVEL_MENU;
		}	
	}
	
	public FameMessage update2(float dt, float touchX, float touchY) {
		if (!animateNextLevel) {
			// A tap on continue drops the backdrop bitmap and starts the text animation, with its
			// start delayed by 300.
			if(nextLevelButton.ifTouched(touchX, touchY)) {
				bmp = null;
				animateNextLevel = true;
				animateNextLevelT = 0;
				nextLevelAnimation.setText(nextLevelText);
				nextLevelAnimation.animate();
				nextLevelAnimation.setDealy(300);
			}
		} else {
			// While the animation plays, a tap on it skips the rest of the animation and resumes
			// play at once.
			if (nextLevelAnimation.ifTouched(touchX, touchY)) {
				animateNextLevelT = 0;
				animateNextLevel = false;
				return FameMessage.RUNING;
			}
		}
		if(fameScore != null) {
			scoreProgress.update(dt);
		}
		if (animateNextLevel) {	
			animateNextLevelT += dt;
			// The natural end of the animation also resumes play; both exits reset the flag, so a
			// reused menu starts again at the button.
			if (nextLevelAnimation.ifFinished()) {
				animateNextLevelT = 0;
				animateNextLevel = false;
				return FameMessage.RUNING;
			}
			nextLevelAnimation.update(dt);
		}
		return FameMessage.NEXT_LEVEL_MENU; 
	}
	
	@Override
	public void draw3(Canvas canvas)
	{
		if (t > PERIOD_TRANS) {
			if (bmp != null) 
				canvas.drawBitmap(bmp, 0, 0, paint);
			canvas.drawARGB(255, 0, 0, 0);					
			if (animateNextLevel) {
				nextLevelAnimation.draw(canvas);	
			} else {	
				nextLevelButton.draw(canvas);	
				if(fameScore != null)
		        	scoreProgress.draw(canvas);
			}
		} else {
			// Fade alpha grows linearly with t: at t = 350 of 700 it is 255*350/700 = 127,
			// reaching 255 at the end of the period.
			canvas.drawARGB((int)(255 * t / PERIOD_TRANS), 0, 0, 0);		
		}	 
	}	
	
	@Override
	public void setSize(int xSize, int ySize){
		super.setSize(xSize, ySize);
		nextLevelButton.setCoordinates(xSize, ySize);
		initText2(xSize, ySize);
		fameScore.setCoordinates(xSize, ySize);		
		// The animation gets size arguments of 0.8 and 0.2 of the width (864 by 216 for a width of
		// 1080) and an x of minus half the width.
		nextLevelAnimation = new FameTextNextLevelAnimation(xSize, ySize,
							-xSize/2, ySize/2,
							(int)(xSize * 0.8), (int)(xSize * 0.2),
							0,
							Typeface.createFromAsset(context.getAssets(),"roboto_regular.ttf") ); 
		nextLevelAnimation.setTextAlignHorizontal(TextAlign.CENTER);
		nextLevelAnimation.setARGB(255, 255, 255, 255);	
		nextLevelAnimation.setCoordinates(xSize, ySize);	
	}
	
	public void setBMP(Bitmap bmp) {
		this.bmp = bmp;
	}
	
	@Override
	public Bitmap frameBitmap() {
		Bitmap tempBMP = Bitmap.createBitmap(xSize, ySize, Bitmap.Config.RGB_565);
		Canvas tempCanvas = new Canvas(tempBMP);
    	draw3(tempCanvas);    	
    	return tempBMP;
	}
	
	public boolean load() {
		nextLevelButton.load();		
		return true;
	}
	
	public void free() {
		nextLevelButton.free();		
	}
	
	/**
	 * Resetting t makes the next showing replay the fade and block touches again.
	 */
	public void clear() {
		t = 0;
	}
}
