/*
 * Runs a scripted tutorial as a state machine over FameTutorial values: update2 advances the
 * embedded game surface, times each phase with t, and at each phase end places a finger hint and
 * waits for it to be touched before resuming. Score rises spawn a floating "+N" impact animation,
 * and when it ends the surface's own points animation is forced. In the fragment phases a
 * destroyed brush moves to FAILED, where FailMenu takes input and can restart from FRAME3_ACT.
 * draw3 picks the layers to paint for each state. setSize must run before the first update2, as it
 * creates labelText.
 */
package com.pelnerel.navigation;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import com.flurry.android.FlurryAgent;
import com.pelnerel.auxiliary.ControlType;
import com.pelnerel.auxiliary.FameMessage;
import com.pelnerel.auxiliary.FameTutorial;
import com.pelnerel.auxiliary.TextAlign;
import com.pelnerel.fameui.FameAnimationImpact;
import com.pelnerel.fameui.FameButton;
import com.pelnerel.fameui.FameDrawableTutorial;
import com.pelnerel.fameui.FameTextNextLevelAnimation;
import com.pelnerel.main.IFameUpdatable;
import com.pelnerel.physics.graphics.FameSpaceVizualization;
import com.pelnerel.physics.points.FamePoint;

public class FameGameTutorial extends FameMenu implements IFameUpdatable {
	FailMenu tutorialFailMenu;
	FameSpaceVizualization superFameSurfase;
	/**
	 * Current phase; update2 and draw3 both switch on it.
	 */
	protected FameTutorial tutorialState = FameTutorial.FRAME1_ACT;
	protected FameTutorial prevTutorialState = FameTutorial.FRAME1_ACT;
	FameAnimationImpact currentAnimationImpact;
	/**
	 * Phase timer, summed from dt and compared with TRY_TIME, TRY_TIME_FRAGS plus dTryTime, 1500
	 * or 2500; reset to 0 at each timed transition.
	 */
	private long t=0;
	private static final long TRY_TIME = 3000;
	private static final long TRY_TIME_FRAGS = 1000;
	private float testY = 2;
	/**
	 * Smallest and largest touch angle seen since the last clearUserControlItselfCheck; their
	 * spread is tested against IF_ANGLE.
	 */
	private double maxA = 0;
	private double minA = 0;
	private static final double  IF_ANGLE = Math.PI/4;
	private boolean firstEnterIfTouched=true;
	private FameTextNextLevelAnimation labelText = null;
	/**
	 * Alpha of the black fade drawn over the FRAME6_POINTS scene, rising from 0 to 255.
	 */
	private int backAlpha = 0;
	/**
	 * Lets a labelled phase start its text animation only once; FRAME1_ACT and FRAME6_POINTS clear
	 * it after starting the label.
	 */
	private boolean firstEnter = true;
	/**
	 * Extra time added to the fragment-phase check window while the user keeps steering.
	 */
	int dTryTime = 0;
	/**
	 * Score seen on the previous update2, used to detect a score rise and its size.
	 */
	int pointsPrev;
	FameButton nextButton;
	/**
	 * Hint drawn in the WAIT states and positioned by setNextFinger; the gyro subclass assigns it.
	 */
	FameDrawableTutorial finger;
	protected Resources res;

	public FameGameTutorial(Context context) {
		super(context);
		initButtons(context);
		superFameSurfase = new FameSpaceTutorialEx(context);
	}

	private void initButtons(Context context) {
		nextButton = new FameButton(xSize, ySize, 900, 900, 170, 192,
				"arrow2.png", 0);
		tutorialFailMenu = new FailMenu(context);
		tutorialFailMenu.hideLevelButton();
	}
	/**
	 * Returns to the first phase on a restarted level; firstEnter makes the intro label play
	 * again.
	 */
	public void restartTutorial(){
		tutorialState = FameTutorial.FRAME1_ACT;
		superFameSurfase.restartLevel();
		pointsPrev = 0;
		firstEnter = true;
	}

	@Override
	public FameMessage update(float dt, float eventX, float eventY) {
		return update2(dt, eventX, eventY);
	}

	/**
	 * Places the finger 400 units from (500, 500) along the brush vector turned a quarter turn;
	 * for v = (1, 0) it lands at (500, 100).
	 */
	protected void setNextFinger_prev() {
		PointF v = superFameSurfase.getFameBrushVektor();
		double verticalV = Math.sqrt(v.x * v.x + v.y * v.y);
		int fingerNewX = (int) (500 + v.y * 400 / verticalV);
		int fingerNewY = (int) (500 - v.x * 400 / verticalV);
		finger.setXY(fingerNewX, fingerNewY,xSize, ySize);
	}
	enum Turn {LEFT,RIGHT,NONE};
	/**
	 * Hook for hint placement; the gyro subclass overrides it with a fixed position.
	 */
	protected void setNextFinger() {
		setNextFingerAdvanced();
	}
	/**
	 * Chooses left or right of the brush heading from where the fragments lie, then puts the
	 * finger 300 units from (500, 500) on that side. The two-slot arrays mean frags must yield no
	 * more than two points.
	 */
	protected void setNextFingerAdvanced(){
		Turn turn[] = new Turn[2];
		float distToFrag[] = new float[2];
		float slope = superFameSurfase.fameBrush.dy / superFameSurfase.fameBrush.dx;
		float y0 = superFameSurfase.fameBrush.y;
		int i = 0;
		// A fragment above the line through the brush counts as RIGHT when the brush moves toward
		// positive x and as LEFT otherwise; for negative dx the sides swap.
		for (FamePoint frag : superFameSurfase.frags) {
			if (superFameSurfase.fameBrush.dx > 0) {
				if (frag.y > slope * (frag.x - superFameSurfase.fameBrush.x)
						+ y0) {
					turn[i] = Turn.RIGHT;
				} else {
					turn[i] = Turn.LEFT;
				}
			} else {
				if (frag.y > slope * (frag.x - superFameSurfase.fameBrush.x)
						+ y0) {
					turn[i] = Turn.LEFT;
				} else {
					turn[i] = Turn.RIGHT;
				}
			}
			// (vix, viy) is the unit vector pointing from the fragment to the brush.
			float dx = superFameSurfase.fameBrush.x - frag.x;
			float dy = superFameSurfase.fameBrush.y - frag.y;
			distToFrag[i] = (float) Math.sqrt(dx * dx + dy * dy);
			float vix = dx / distToFrag[i];
			float viy = dy / distToFrag[i];
			float vfbx = -superFameSurfase.fameBrush.dx;
			float vfby = -superFameSurfase.fameBrush.dy;
			float vfb = (float) Math.sqrt(vfbx * vfbx + vfby * vfby);
			float betw_dx = vix - vfbx / vfb;
			float betw_dy = viy - vfby / vfb;
			// The value is the length of the difference of two unit vectors, 2·sin(θ/2). It is
			// below √2 exactly when θ is under 90°, that is, when the brush is heading toward the
			// fragment, and in that case the side is flipped.
			double angleBetweenViAndVbrush = Math.sqrt(betw_dx * betw_dx + betw_dy * betw_dy);
			if (angleBetweenViAndVbrush < Math.sqrt(2)) {
				turn[i] = turn[i] == Turn.LEFT ? Turn.RIGHT : Turn.LEFT;
			}
			i++; 
		}
		double verticalV = Math.sqrt(superFameSurfase.fameBrush.dx
				* superFameSurfase.fameBrush.dx + superFameSurfase.fameBrush.dy
				* superFameSurfase.fameBrush.dy);
		int fingerNewX;
		int fingerNewY;
		// Both LEFT puts the finger at (500 + 300·dy/|v|, 500 − 300·dx/|v|). For a brush moving
		// along +x that is (500, 200), and RIGHT gives (500, 800).
		if (turn[0] == Turn.LEFT && turn[1] == Turn.LEFT) {
			//turn LEFT;
			fingerNewX = (int) (500 + 300 * superFameSurfase.fameBrush.dy/ verticalV);
			fingerNewY = (int) (500 - 300 * superFameSurfase.fameBrush.dx/ verticalV);
		} else {
			if (turn[0] == Turn.RIGHT && turn[1] == Turn.RIGHT) {
				//turn RIGHT;
				fingerNewX = (int) (500 - 300 * superFameSurfase.fameBrush.dy/ verticalV);
				fingerNewY = (int) (500 + 300 * superFameSurfase.fameBrush.dx/ verticalV);
			} else {
				// When the fragments disagree, the nearer one decides; at equal distances fragment
				// 1 decides.
				int closestFragNum = distToFrag[0]<distToFrag[1]?0:1;
					if(turn[closestFragNum]==Turn.LEFT){
						//turn LEFT;
						fingerNewX = (int) (500 + 300 * superFameSurfase.fameBrush.dy
								/ verticalV);
						fingerNewY = (int) (500 - 300 * superFameSurfase.fameBrush.dx
								/ verticalV);
					}else{
						//turn RIGHT;
						fingerNewX = (int) (500 - 300 * superFameSurfase.fameBrush.dy
								/ verticalV);
						fingerNewY = (int) (500 + 300 * superFameSurfase.fameBrush.dx
								/ verticalV);
					}
				
			}
		}
		finger.setXY(fingerNewX, fingerNewY, xSize, ySize);
	}
	
	// true once the touch has swept more than IF_ANGLE around the screen centre since the last reset
	protected boolean ifUserControlsItaself(float eventX, float eventY) {
		// Angle of the touch about the screen centre. atan(a/b) only covers (−π/2, π/2), so points
		// with a < 0 are shifted by ±π/2. For a = b = 1 the angle is π/4, and a nonzero a with b =
		// 0 gives atan of an infinity, ±π/2.
		float a = eventX - xSize/2;
		float b = eventY - ySize/2;
		boolean flag = false;
		double currentA = Math.atan(a/b);
		if(a<0){
			if (b<0) currentA-=Math.PI/2;
			if (b>0) currentA+=Math.PI/2;
		}
		// The first sample after a reset only seeds the range, so a single touch never passes the
		// test.
		if(firstEnterIfTouched){
			maxA = currentA;
			minA = currentA;
			firstEnterIfTouched = false;
		}else{
			if(currentA>maxA) maxA = currentA;
			if(currentA<minA) minA = currentA;
		}
		if(maxA-minA>IF_ANGLE) flag = true;
		return flag;
	}
	/**
	 * Makes the next ifUserControlsItaself call start a new angle range.
	 */
	private void clearUserControlItselfCheck(){
		firstEnterIfTouched = true;
	}
	public FameMessage update2(float dt, float eventX, float eventY) {
		// A score change starts at most one impact animation. pointsPrev is still updated while
		// one plays, so rises during it get no animation of their own.
		if(superFameSurfase.getPoints()!=pointsPrev){
			//перед тем как говорить про то что надо  обновить создаем анимацию очков!!!
			if( currentAnimationImpact == null){
				Point coors = superFameSurfase.getImpactPoint();
				int x = coors.x;
				int y = coors.y;
				// Impacts near the top edge are pushed down to 15% of the height, and only in that
				// case x is clamped to 15–85% of the width.
				if(y<ySize*0.15f){
					y = (int) (ySize*0.15f); 
					if(x<xSize*0.15f) x = (int) (xSize*0.15f);  
					if(x>xSize*0.85f) x = (int) (xSize*0.85f);  
				}
				currentAnimationImpact = new FameAnimationImpact(xSize,ySize,x,y,(int)(xSize*0.75),0,xSize/5,xSize/5,0,Typeface.createFromAsset(context.getAssets(),
	                    "roboto_regular.ttf"));
				// Only rises of 2 and 4 set text here; any other amount keeps the animation's
				// starting text.
				if(superFameSurfase.getPoints()-pointsPrev==2){
					currentAnimationImpact.setText("+2");
				}
				if(superFameSurfase.getPoints()-pointsPrev==4){
					currentAnimationImpact.setText("+4");
				}
				currentAnimationImpact.animate();
			}//создали анимацию очков
			
			pointsPrev = superFameSurfase.getPoints();
		}//было обновление очков
		
		if(currentAnimationImpact != null){
			if(currentAnimationImpact.getAnimateState()){
				currentAnimationImpact.update(dt);
			}else{
				currentAnimationImpact = null;
				superFameSurfase.forcePointsAnimation();
			}
		}
		switch (tutorialState) {
		case FRAME1_ACT:
			// The intro label plays first with a 500 delay; the game only runs after the label has
			// finished.
			if(firstEnter){
				firstEnter = false;
				labelText.setText("How to play...");
				labelText.animate();
				labelText.setDealy(500);
			}
			if(labelText.ifFinished()){
				superFameSurfase.update3(dt, eventX, eventY);
				t+=dt;
				if(t>TRY_TIME){
					t=0;
					tutorialState = FameTutorial.FRAME1_WAIT;
					setNextFinger();
				}
			}else{
				labelText.update(dt);
			}
			break;
		case FRAME1_WAIT:
			finger.update(dt);
			testY-=0.1;
			// The touch that hits the finger is also passed to the surface, so it counts as input
			// of the next phase.
			if (finger.ifTouched(eventX, eventY)) {
				superFameSurfase.update3(dt, eventX, eventY);
				tutorialState = FameTutorial.FRAME2_ACT;
			}
			break;
		case FRAME2_ACT:
			superFameSurfase.update3(dt, eventX, eventY);
			t+=dt;
			if(t>TRY_TIME){
				t=0;
				tutorialState = FameTutorial.FRAME2_WAIT;
				setNextFinger();
			}
			break;
		case FRAME2_WAIT:
			finger.update(dt);
			if (finger.ifTouched(eventX, eventY)) {
				superFameSurfase.update3(dt, eventX, eventY);
				tutorialState = FameTutorial.FRAME3_ACT;
			}
			break;
		case FRAME3_ACT:
			superFameSurfase.update3(dt, eventX, eventY);
			t+=dt;
			if(t>TRY_TIME){
				t=0;
				// Touch control goes on to FRAME3_WAIT and the fragment phases. Other control
				// types go through FRAME_GYRO_WAIT and FRAME_GYRO_ACT straight to FRAME6_POINTS.
				if(getControlType()==ControlType.TOUCH){
					tutorialState = FameTutorial.FRAME3_WAIT;
				}else{
					tutorialState = FameTutorial.FRAME_GYRO_WAIT;
				}
				setNextFinger();
			}
			break;
		case FRAME3_WAIT:
			finger.update(dt);
			if (finger.ifTouched(eventX, eventY)) {
				superFameSurfase.update3(dt, eventX, eventY);
				tutorialState = FameTutorial.FRAME4_FRAGS;
				superFameSurfase.update3(1, eventX, eventY);
				superFameSurfase.createTwoFrags(1,2);
			}
			break;
		case FRAME4_WAIT:
			finger.update(dt);
			if (finger.ifTouched(eventX, eventY)) {
				superFameSurfase.update3(dt, eventX, eventY);
				tutorialState = FameTutorial.FRAME4_FRAGS;
			}
			break;
		case FRAME4_FRAGS:
			superFameSurfase.update3(dt, eventX, eventY);
			// The two checks run in sequence, so if the brush and the fragments are destroyed in
			// the same frame, this phase ends in FRAME4_POINTS. FRAME5_FRAGS checks in the
			// opposite order and ends in FAILED.
			if(superFameSurfase.ifBrushDestroyd()) {
				tutorialState = FameTutorial.FAILED;
				FlurryAgent.logEvent("Tutorial user failed with frags 1");
			}
			if(superFameSurfase.ifFragsDestroyd()){
				t=0;
				tutorialState = FameTutorial.FRAME4_POINTS;
			}
			t+=dt;
			// Called every frame to widen the angle range; its result is read only at the check
			// below.
			ifUserControlsItaself(eventX, eventY);
			// The check runs every TRY_TIME_FRAGS + dTryTime. If there is no sweep over IF_ANGLE,
			// dTryTime resets and, when the surface reports danger, play pauses on a finger hint.
			// A sweep lengthens the next window, so windows go 1000, 2000, 3000 while the user
			// keeps steering.
			if(t>TRY_TIME_FRAGS+dTryTime){
				t=0;
				if(!ifUserControlsItaself(eventX, eventY)){
					dTryTime = 0;
					if(superFameSurfase.ifDangerous()){
						tutorialState = FameTutorial.FRAME4_WAIT;
						setNextFinger();
					}
				}else{
					dTryTime+=TRY_TIME_FRAGS;
				}
				clearUserControlItselfCheck();
			}
			break;
		case FRAME4_POINTS:
			t+=dt;
			if(t>1500){
				t=0;
				superFameSurfase.createTwoFrags(4,4);
				tutorialState = FameTutorial.FRAME5_FRAGS;
				// dTryTime is reset so the next fragment phase starts from the 1000 window.
				dTryTime=0;
			}
			break;
		case FRAME5_WAIT:
			finger.update(dt);
			if (finger.ifTouched(eventX, eventY)) {
				superFameSurfase.update3(dt, eventX, eventY);
				tutorialState = FameTutorial.FRAME5_FRAGS;
			}
			break;
		case FRAME5_FRAGS:
			superFameSurfase.update3(dt, eventX, eventY);
			if(superFameSurfase.ifFragsDestroyd()){
				tutorialState = FameTutorial.FRAME5_POINTS;
				t = 0;
			}
			if(superFameSurfase.ifBrushDestroyd()) {
				FlurryAgent.logEvent("Tutorial user failed with frags 2");
				tutorialState = FameTutorial.FAILED;
			}
			t+=dt;
			ifUserControlsItaself(eventX, eventY);
			if(t>TRY_TIME_FRAGS+dTryTime){
				t=0;
				if(!ifUserControlsItaself(eventX, eventY)){
					dTryTime = 0;
					if(superFameSurfase.ifDangerous()){
						tutorialState = FameTutorial.FRAME5_WAIT;
						setNextFinger();
					}
				}else{
					dTryTime+=TRY_TIME_FRAGS;
				}
				clearUserControlItselfCheck();
			}	
			break;
		case FRAME5_POINTS:
			t+=dt;
			if(t>1500) {
				t=0;
				tutorialState = FameTutorial.FRAME6_ACT;
				superFameSurfase.createTwoFrags(2,3);
				dTryTime=0;
			}
			break;
		case FRAME6_ACT:
			superFameSurfase.update3(dt, eventX, eventY);
			if(superFameSurfase.ifBrushDestroyd()) {
				FlurryAgent.logEvent("Tutorial user failed with frags 3");
				tutorialState = FameTutorial.FAILED;
			}
			if(superFameSurfase.ifFragsDestroyd()) {
				tutorialState = FameTutorial.FRAME6_POINTS;
				// firstEnter is rearmed so FRAME6_POINTS starts its closing label exactly once.
				firstEnter = true;
				backAlpha=0;
			}
			break;
		case FRAME6_POINTS:
			t+=dt;
			// The game runs for another 2500. Then the closing label plays while the screen fades
			// to black over 1000; for example, t = 3000 gives backAlpha 127. NEXT_LEVEL is
			// returned once the label finishes.
			if(t>2500){
				if(firstEnter){
					if(getControlType()==ControlType.TOUCH){
						labelText.setText("Now you are ready to draw...");
					}else{
						labelText.setText("...this is how to control");
					}
					labelText.animate();
					firstEnter = false;
					labelText.setDealy(1500);
				}
				labelText.update(dt);
				if(labelText.ifFinished()){
					t=0;
					return FameMessage.NEXT_LEVEL;
				}
				if(t<2500+1000){
					backAlpha = (int) (255*(t-2500)/1000);
				}else{
					backAlpha = 255;
				}
			}else{
				superFameSurfase.update3(dt, eventX, eventY);
			}
			break;
		case FAILED:
			// While failed, score tracking and the impact animation are reset on every frame.
			pointsPrev = 0;
			currentAnimationImpact = null;
			FameMessage message = tutorialFailMenu.update(dt, eventX, eventY);
			if (message != FameMessage.FAILED_MENU) {
				t=0;
				// RUNING retries from FRAME3_ACT on a restarted level and skips the intro phases.
				// LEVELS_MENU and START_MENU are passed up to the caller. Any other message leaves
				// the state at FAILED.
				if(message==FameMessage.RUNING){
					tutorialState = FameTutorial.FRAME3_ACT;
					superFameSurfase.restartLevel();
				}
				if(message==FameMessage.LEVELS_MENU||message==FameMessage.START_MENU){
					return message;
				}
			}
			break;
		case FRAME_GYRO_ACT:
			superFameSurfase.update3(dt, eventX, eventY);
			t+=dt;
			if(t>TRY_TIME){
				// The gyro path ends the same way as the touch path, through the FRAME6_POINTS
				// fade and closing label.
				tutorialState = FameTutorial.FRAME6_POINTS;
				firstEnter = true;
				backAlpha = 0;
				t=0;
			}
			break;
		case FRAME_GYRO_WAIT:
			finger.update(dt);
			if (finger.ifTouched(eventX, eventY)) {
				tutorialState = FameTutorial.FRAME_GYRO_ACT;
			}
			break;
		default:
			break;
		}
		return FameMessage.TUTORIAL ;
	}

	@Override
	public void draw3(Canvas canvas) {
		// Playing states draw the game, the impact animation and the label, with the FRAME6_POINTS
		// fade between them. WAIT states dim the game with alpha 100 under the finger. FAILED
		// draws the fail menu over the game.
		switch (tutorialState) {
		case FRAME1_ACT:
		case FRAME2_ACT:
		case FRAME3_ACT:
		case FRAME_GYRO_ACT:
		case FRAME4_ACT:
		case FRAME4_FRAGS:
		case FRAME5_ACT:
		case FRAME5_FRAGS:
		case FRAME4_POINTS:
		case FRAME5_POINTS:
		case FRAME6_ACT:
		case FRAME6_POINTS: 
			superFameSurfase.draw3(canvas);
			if(currentAnimationImpact != null) currentAnimationImpact.draw(canvas);
			if(tutorialState==FameTutorial.FRAME6_POINTS){
				canvas.drawARGB(backAlpha, 0, 0, 0);
			}
			if(labelText != null) labelText.draw(canvas);
			break;
		case FRAME1_WAIT:
		case FRAME2_WAIT:
		case FRAME3_WAIT:
		case FRAME4_WAIT:
		case FRAME5_WAIT:
		case FRAME_GYRO_WAIT:
			superFameSurfase.draw3(canvas);
			canvas.drawARGB(100, 0, 0, 0);
			finger.draw(canvas);
			break;
		case FAILED:
			canvas.drawARGB(255, 0, 0, 0);
    		superFameSurfase.draw3(canvas);
			tutorialFailMenu.draw3(canvas);
			break;
		default:
			break;
		}

	}

	private void drawButtons(Canvas canvas) {
		nextButton.draw(canvas);
		finger.draw(canvas);
	}

	@Override
	public Bitmap frameBitmap() {
		return null;
	}

	public ControlType getControlType() {
		return ControlType.TOUCH;
	}

	/**
	 * Loads the button, hint and fail menu, then the game surface, which starts its level; the
	 * gyro subclass overrides only that last step.
	 */
	public boolean load() {
		nextButton.load();
		finger.load();
		tutorialFailMenu.load();
		loadSuperFameSpace();
		return true;
	}
	protected void loadSuperFameSpace(){
		superFameSurfase.load();
		superFameSurfase.startNextLevel(800, 200, 250, 200, 0, 8);
	}
	public void free() {
		nextButton.free();
		finger.free();
		tutorialFailMenu.free();
        superFameSurfase.free();
	}

	@Override
	protected Drawable getDrawableFromContextById(int id) {
		return res.getDrawable(id);
	}
	
	@Override
	public void setSize(int xSizeScreen, int ySizeScreen) {
		super.setSize(xSizeScreen, ySizeScreen);
		
		superFameSurfase.setSize(xSizeScreen, ySizeScreen);
		
		nextButton.setCoordinates(xSizeScreen, ySizeScreen);
		finger.setCoordinates(xSizeScreen, ySizeScreen);
		tutorialFailMenu.setSize(xSizeScreen, ySizeScreen);
		
		// labelText is rebuilt on every call, so a label set before a resize is replaced by a
		// fresh object.
		labelText = new FameTextNextLevelAnimation(xSizeScreen,ySizeScreen,xSizeScreen/2,ySizeScreen/2,(int)(xSizeScreen*0.9),(int)(xSizeScreen*0.2),0,
                Typeface.createFromAsset(context.getAssets(), "roboto_regular.ttf"));
		labelText.setTextAlignHorizontal(TextAlign.CENTER);
		labelText.setARGB(255, 255, 255, 255);
		labelText.setCoordinates(xSizeScreen, ySizeScreen);
	}

	public void hideLevelButton() {
		tutorialFailMenu.hideLevelButton();
		
	}
	public void showLevelButton() {
		tutorialFailMenu.showLevelButton();
		
	}
	public FameTutorial getTutorialState(){
		return tutorialState;
	}
	public Point getFameBrushCoors() {
		// The int casts truncate the brush coordinates toward zero.
		return new Point((int)superFameSurfase.getFameBrush().x,(int)superFameSurfase.getFameBrush().y);
	}
	public long getScore() {
		return superFameSurfase.getScore();
	}
}
