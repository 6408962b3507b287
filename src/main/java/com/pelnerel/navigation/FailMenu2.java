/*
 * Draws a game-over overlay that shows an animated score and offers Facebook and Twitter sharing
 * next to the retry, home, sound and music buttons. update counts time in t and, once the 700-unit
 * fade has passed, runs update2. update2 calls update3 for navigation and share taps. When the
 * result leaves this menu, it resets both networks' share state and progress arcs, then handles
 * the sound toggles and advances the score counter. Each network's icon slot is chosen from the
 * shared state in FameActivity.socialShare, so the screen always mirrors sharing progress made
 * elsewhere. setSize creates the score text, glints and progress arcs, so it must run before the
 * fade ends and before setScore.
 */
package com.pelnerel.navigation;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.Log;

import com.flurry.android.FlurryAgent;
import com.pelnerel.auxiliary.FameMessage;
import com.pelnerel.auxiliary.TextAlign;
import com.pelnerel.drawemfeel.R;
import com.pelnerel.effects.FameSoundEffect;
import com.pelnerel.fameui.FameAnimationGlit;
import com.pelnerel.fameui.FameButton;
import com.pelnerel.fameui.FameButton2;
import com.pelnerel.fameui.FameProgressArc;
import com.pelnerel.fameui.FameProgressNumbers;
import com.pelnerel.fameui.FameText;
import com.pelnerel.main.FameActivity;
import com.pelnerel.main.IFameUpdatable;
import com.pelnerel.social.ProcessState;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class FailMenu2 extends FameMenu implements IFameUpdatable{
	
	private static long PERIOD_TRANS = 700;
	
	FameButton retryButton;
	FameButton startMenuButton;
	FameButton shareTwitterButton;
	FameButton shareFacebookButton;
	FameAnimationGlit facebookGlit = null;
	FameAnimationGlit twitterGlit = null;
	
	private FameButton failedButtonFacebook;
	private FameButton doneButtonFacebook;

	private FameButton failedButtonTwitter;
	private FameButton doneButtonTwitter;
	
	private FameProgressArc progressButtonFacebook;
	private FameProgressArc progressButtonTwitter;
	
	FameButton2 soundButton;
	FameButton2 musicButton;
	
	FameText fameScore;
	FameProgressNumbers scoreProgress;
	
	// debugcode
	Paint debugPaint;
	/**
	 * Holds the message update2 last returned once the fade ended.
	 */
	private FameMessage NextState;
	private int score;
	
	private long t = 0;
	
	boolean showLavelButton = true; 
	
	public FailMenu2(Context context, Bitmap bmp)
	{
		super(context);
		setBMP(bmp);
		initButtons();
	}
	
	public FailMenu2(Context context)
	{
		super(context);
		initButtons();
	}
	
	/**
	 * Wraps whatever fameScore holds at this moment, so setSize must already have created it.
	 */
	public void setScore(int score){ this.score = score; scoreProgress = new FameProgressNumbers(fameScore, score); }
	public int getScore() { return this.score; }
	
	/**
	 * Reports whether the asset can be opened: the stream is opened and closed at once, and any
	 * failure is logged under the "DrawMe" tag and yields false.
	 */
	public static boolean assetExists(Context context, String path) {
		AssetManager assetManager = context.getAssets();
		InputStream is = null;
		boolean bAssetOk = false;
		try {
		is = assetManager.open(path);
		is.close();
		is = null;
		bAssetOk = true;
		}
		catch (FileNotFoundException e) {
		Log.w("DrawMe", "assetExists failed: " + e.toString());
		}
		catch (IOException e) {
		Log.w("DrawMe", "assetExists failed: " + e.toString());
		}
		return bAssetOk;
		}
	/**
	 * Each network's share, failed and done buttons share one position (150,850 for Facebook,
	 * 850,850 for Twitter), so a state icon replaces the share icon in place. setSize replaces
	 * both glints built here.
	 */
	private void initButtons() {
		//Debug drawing 
		debugPaint = new Paint();
		debugPaint.setARGB(255, 255, 200, 180);
		
		retryButton = new FameButton(xSize, ySize, 500, 500, 900, 450, "retry_l.png", R.raw.additional2_new_long_dry);
		startMenuButton = new FameButton(xSize, ySize, 150, 150, 170, 192, "home_s.png", 0);
		shareTwitterButton = new FameButton(xSize, ySize, 850, 850, 170, 192, "twitter_s.png", 0);
		shareFacebookButton = new FameButton(xSize, ySize, 150, 850, 170, 192, "facebook_s.png", 0);
		facebookGlit = new FameAnimationGlit(xSize, ySize, 150, 850, 50, 1000);
		twitterGlit = new FameAnimationGlit(xSize, ySize, 850, 890, 50, 6000);
		failedButtonFacebook = new FameButton(xSize, ySize, 150, 850, 170, 192, "x_s.png", 0);
		doneButtonFacebook = new FameButton(xSize, ySize, 150, 850, 170, 192, "v_s.png", 0);
		failedButtonTwitter = new FameButton(xSize, ySize, 850, 850, 170, 192, "x_s.png", 0);
		doneButtonTwitter = new FameButton(xSize, ySize, 850, 850, 170, 192, "v_s.png", 0);
		soundButton = new FameButton2(xSize, ySize, -130, -150, 250, 250, "sound_s_blue.png",0);
		musicButton = new FameButton2(xSize, ySize, -260, -150, 250, 250, "music_s_blue.png",0);
	}
	
	/**
	 * Builds a first score text at fixed placement; setSize calls this and then replaces fameScore
	 * with a size-dependent one.
	 */
	private void initText2(int maxX, int maxY){
		int minSide = Math.min(maxX, maxY);
		int maxSide = Math.max(maxX, maxY);
		fameScore = new FameText(xSize, ySize, 500, 50, 0, 0, 0, 
				Typeface.createFromAsset(context.getAssets(), "roboto_light.ttf"));
		fameScore.setTextAlignVertical(TextAlign.BOTTOM);
		fameScore.setTextAlignHorizontal(TextAlign.CENTER);
	}
	
	public void setBMP(Bitmap bmp)
	{
		this.bmp = bmp;
	}
	@Override
	public FameMessage update(float dt, float touchX, float touchY) { 
		t += dt;
		FameMessage message;
		// Only messages produced after the fade are recorded in NextState.
		if( t > PERIOD_TRANS ) {
			message = update2(dt, touchX, touchY);
			NextState = message;
		}
		else message = FameMessage.FAILED_MENU2;
		return message;
	}
	
	/**
	 * True while either network's authorization is in progress.
	 */
	private boolean ifAuthInProgress(){
		return (FameActivity.socialShare.getFacebook().getAuthState()==ProcessState.TASK_IN_PROGRESS) || 
			   (FameActivity.socialShare.getTwitter().getAuthState()==ProcessState.TASK_IN_PROGRESS);
	}

	public FameMessage update2(float dt, float touchX, float touchY) {
		FameMessage nextState = update3(dt, touchX, touchY);
		// Leaving the menu puts both networks back to TASK_NOT_STARTED and empties the arcs, so
		// the next failure screen starts with plain share buttons.
		if( nextState != FameMessage.FAILED_MENU2 ) {
				FameActivity.socialShare.getFacebook().setState(ProcessState.TASK_NOT_STARTED);
				FameActivity.socialShare.getTwitter().setState(ProcessState.TASK_NOT_STARTED);
				this.progressButtonFacebook.clear();
				this.progressButtonTwitter.clear();
		}
		if( musicButton.ifTouched( touchX, touchY)){
			if( !FameSoundEffect.turnMusic() ) musicButton.setAlpha(200);
			else musicButton.setAlpha(255);
		}
		if( soundButton.ifTouched( touchX, touchY)){
			if( !FameSoundEffect.turnSound() ) soundButton.setAlpha(200);
			else soundButton.setAlpha(255);
		}
		// The score counter only advances once setScore has created it.
		if( fameScore!=null && scoreProgress!=null)
			scoreProgress.update(dt);
		return nextState;
	}
	
	public FameMessage update3(float dt, float touchX, float touchY) {
		// While Facebook authorization runs, no button here reacts, but the glints below still
		// animate.
		if( FameActivity.socialShare.getFacebook().getAuthState()==ProcessState.TASK_IN_PROGRESS ) {
			// input is ignored while Facebook authorization runs
		} else {
			if( retryButton.ifTouched(touchX, touchY) ) {
				// Facebook state is cleared before leaving for a retry or the start menu.
				FameActivity.socialShare.clearFacebook(); 
				return FameMessage.RUNING;
			}
			if( startMenuButton.ifTouched(touchX, touchY) ) { 
				FameActivity.socialShare.clearFacebook(); 
				return FameMessage.START_MENU;
			}
			// Once a post finishes, the arc period drops from the 1000 set in setSize to 50.
			if(FameActivity.socialShare.getFacebook().getState() == ProcessState.TASK_DONE)
				this.progressButtonFacebook.setMsecPeriod(50);

			if(FameActivity.socialShare.getTwitter().getState() == ProcessState.TASK_DONE)
				this.progressButtonTwitter.setMsecPeriod(50);
		
			// Arcs advance only while a post is in progress or done; dt is truncated to a whole
			// long.
			if(FameActivity.socialShare.getFacebook().getPostState()==ProcessState.TASK_IN_PROGRESS || 
			   FameActivity.socialShare.getFacebook().getState() == ProcessState.TASK_DONE)
				this.progressButtonFacebook.update((long)dt);
			
			if(FameActivity.socialShare.getTwitter().getPostState()==ProcessState.TASK_IN_PROGRESS ||
			   FameActivity.socialShare.getTwitter().getState() == ProcessState.TASK_DONE)
				this.progressButtonTwitter.update((long)dt);
			
			// With no post yet, a tap starts postImage. After a failure, a tap resets the state to
			// TASK_NOT_STARTED and empties the arc so the share icon returns for another try. Both
			// checks read the state afresh.
			if( shareTwitterButton.ifTouched(touchX, touchY) ) { 
				FlurryAgent.logEvent("User press share twitter");
				if ( FameActivity.socialShare.getTwitter().getState() == ProcessState.TASK_NOT_STARTED) {
					FameActivity.socialShare.getTwitter().postImage();
				}
				if ( FameActivity.socialShare.getTwitter().getState() == ProcessState.TASK_FAILED ) {
					FameActivity.socialShare.getTwitter().setState(ProcessState.TASK_NOT_STARTED);
					this.progressButtonTwitter.clear();
				}
				// Returning early skips the glint update for this frame.
				return FameMessage.FAILED_MENU2;
			}
			if( shareFacebookButton.ifTouched(touchX, touchY) ) { 
				FlurryAgent.logEvent("User press share facebook");
				if (FameActivity.socialShare.getFacebook().getState() == ProcessState.TASK_NOT_STARTED) { 
					FameActivity.socialShare.getFacebook().postImage();
				}
				if (FameActivity.socialShare.getFacebook().getState() == ProcessState.TASK_FAILED) {
					FameActivity.socialShare.getFacebook().setState(ProcessState.TASK_NOT_STARTED);
					this.progressButtonFacebook.clear();
				}
				return FameMessage.FAILED_MENU2;
			}
		}

		facebookGlit.update(dt);
		twitterGlit.update(dt);
		return FameMessage.FAILED_MENU2;
	}
	@Override
	public void draw3(Canvas canvas) {
		// After the fade everything is drawn, and Facebook authorization adds a second dark layer
		// over the whole menu. Before then only the fading layer shows, e.g. t = 350 gives alpha
		// 200*350/700 = 100.
		if( t > PERIOD_TRANS){
			canvas.drawARGB(200, 0, 0, 0);
			retryButton.draw(canvas);
			startMenuButton.draw(canvas);
			drawFacebookButton(canvas);
			drawTwitterButton(canvas);
			soundButton.draw(canvas);
			musicButton.draw(canvas);
			if( fameScore !=null ) 
				scoreProgress.draw(canvas);

			if( FameActivity.socialShare.getFacebook().getAuthState()==ProcessState.TASK_IN_PROGRESS)
			{
				canvas.drawARGB(200, 0, 0, 0);
			}

		} else  {
			canvas.drawARGB((int)(200*t/PERIOD_TRANS), 0, 0, 0);
		}
	}
	
	/**
	 * The first matching state wins: a share icon before any post, then an arc during
	 * authorization, then an X after failure. Next comes the arc until it reaches 100 percent, and
	 * only then the done icon. The glint is drawn on top whenever authorization has not started.
	 */
	private void drawFacebookButton(Canvas canvas) {
		if( FameActivity.socialShare.getFacebook().getState() == ProcessState.TASK_NOT_STARTED ) {
			shareFacebookButton.draw(canvas);
		} else if ( FameActivity.socialShare.getFacebook().getAuthState()==ProcessState.TASK_IN_PROGRESS ) {
			progressButtonFacebook.draw(canvas);
		} else if ( FameActivity.socialShare.getFacebook().getState() == ProcessState.TASK_FAILED ) {
			failedButtonFacebook.draw(canvas);
		} else if ( !progressButtonFacebook.if100percent() ) {
			progressButtonFacebook.draw(canvas);
		} else {
			doneButtonFacebook.draw(canvas);
		}
		if( FameActivity.socialShare.getFacebook().getAuthState() == ProcessState.TASK_NOT_STARTED )
			facebookGlit.draw(canvas);
	}

	/**
	 * Same order as for Facebook, without the authorization branch.
	 */
	private void drawTwitterButton(Canvas canvas) {
		if( FameActivity.socialShare.getTwitter().getState() == ProcessState.TASK_NOT_STARTED ) {
			shareTwitterButton.draw(canvas);
		} else if ( FameActivity.socialShare.getTwitter().getState() == ProcessState.TASK_FAILED ) {
			failedButtonTwitter.draw(canvas);
		} else if ( !progressButtonTwitter.if100percent() ) {
			progressButtonTwitter.draw(canvas);
		} else {
			doneButtonTwitter.draw(canvas);
		}
		if( FameActivity.socialShare.getTwitter().getAuthState() == ProcessState.TASK_NOT_STARTED )
			twitterGlit.draw(canvas);
	}

	@Override
	public void setSize(int xSize, int ySize) 
	{
		super.setSize(xSize, ySize);
		retryButton.setCoordinates(xSize, ySize);
		startMenuButton.setCoordinates(xSize, ySize);
		shareTwitterButton.setCoordinates(xSize, ySize);
		shareFacebookButton.setCoordinates(xSize, ySize);
		facebookGlit.setCoordinates(xSize, ySize);
		twitterGlit.setCoordinates(xSize, ySize);
		failedButtonFacebook.setCoordinates(xSize, ySize);
		doneButtonFacebook.setCoordinates(xSize, ySize);
		failedButtonTwitter.setCoordinates(xSize, ySize);
		doneButtonTwitter.setCoordinates(xSize, ySize);
		soundButton.setCoordinates(xSize, ySize);
		musicButton.setCoordinates(xSize, ySize);
		initText2(xSize, ySize);
		// The score text is rebuilt with placement derived from the screen, e.g. 720×1280 gives
		// 240 and about 106 for the size-dependent arguments.
		fameScore = new FameText(xSize, ySize, 500, 150, xSize/3, ySize/12, 0, 
				Typeface.createFromAsset(context.getAssets(), "roboto_light.ttf"));
		fameScore.setCoordinates(xSize, ySize);
		// Glints are rebuilt with a width-dependent argument, e.g. xSize 720 gives 120.
		facebookGlit = new FameAnimationGlit(xSize, ySize, 150, 850, xSize/6, 1000);
		twitterGlit = new FameAnimationGlit(xSize, ySize, 850, 850, xSize/6, 6000);
		facebookGlit.setCoordinates(xSize, ySize);
		twitterGlit.setCoordinates(xSize, ySize);
		
		// Below 480 the radius scales with the short side, e.g. 320 gives 320*60/480 = 40. From
		// 480 to 719 it is 45, and from 720 up it is 90.
		final int minSide = Math.min(xSize, ySize);
		int progressRadius;
		if(minSide<480)
			progressRadius = minSide*60/480;
		else if(minSide<720)
			progressRadius = 45;
		else
			progressRadius = 90;
		
		// Arcs sit beside the share icons, are opaque white and 5 wide, and start with period
		// 1000, which update3 shortens once posting is done.
		progressButtonFacebook = new FameProgressArc(xSize, ySize, 250, 850, progressRadius)
				.setMsecPeriod(1000).setWidth(5).setARGB(255, 255, 255, 255);
		progressButtonTwitter = new FameProgressArc(xSize, ySize, 750, 850, progressRadius)
				.setMsecPeriod(1000).setWidth(5).setARGB(255, 255, 255, 255);
		
		progressButtonFacebook.setCoordinates(xSize, ySize);
		progressButtonTwitter.setCoordinates(xSize, ySize);
	}
	
	public boolean load()
	{
		retryButton.load();
		startMenuButton.load();
		shareTwitterButton.load();
		shareFacebookButton.load();
		facebookGlit.load();
		twitterGlit.load();
		failedButtonFacebook.load();
		doneButtonFacebook.load();
		failedButtonTwitter.load();
		doneButtonTwitter.load();
		soundButton.load();
		// Icon opacity starts from the current sound and music settings, so the dimmed 200 means
		// off.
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
		shareTwitterButton.free();
		shareFacebookButton.free();
		twitterGlit.free();
		failedButtonFacebook.free();
		doneButtonFacebook.free();
		failedButtonTwitter.free();
		doneButtonTwitter.free();
		soundButton.free();
		musicButton.free();
		facebookGlit.free();
		twitterGlit.free();
	}
	
	public void hideLevelButton(){ showLavelButton = false; }
	public void showLevelButton(){ showLavelButton = true; }
	
	/**
	 * Restarts the fade so the next showing fades in again and ignores taps until it ends.
	 */
	public void clear() { t = 0; }
	
	@Override
	public Bitmap frameBitmap()
	{	
		// Renders the current frame offscreen at screen size; RGB_565 stores no alpha, so the
		// overlay ends up opaque.
		Bitmap tempBMP = Bitmap.createBitmap(xSize, ySize, Bitmap.Config.RGB_565);
		Canvas tempCanvas = new Canvas( tempBMP );
		draw3(tempCanvas);
		return tempBMP;
	}
}
