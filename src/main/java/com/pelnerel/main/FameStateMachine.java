/*
 * Runs the game's screen flow as a state machine held in currentState: each update call passes the
 * touch to whichever menu, tutorial or game space the state names and stores the FameMessage it
 * returns as the next state. Draw3 paints that screen, then calls reload, which frees every menu's
 * resources and loads the current one only when the state differs from the one recorded at the
 * start of the last update. Start-menu choices fix the control type and the mode (levels or
 * Extrim), read saved progress from FameResultsStore and may send a first-time player into a
 * tutorial. Level difficulty is computed from tiered tables of brush and fragment acceleration and
 * top speed and handed to the active game space's startNextLevel.
 */
package com.pelnerel.main;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;

import com.flurry.android.FlurryAgent;
import com.pelnerel.auxiliary.ControlType;
import com.pelnerel.auxiliary.FameMessage;
import com.pelnerel.auxiliary.GameMode;
import com.pelnerel.drawemfeel.R;
import com.pelnerel.effects.FameSoundEffect;
import com.pelnerel.fameui.FameLiteImg;
import com.pelnerel.navigation.FailMenu;
import com.pelnerel.navigation.FailMenu2;
import com.pelnerel.navigation.FameGameTutorial;
import com.pelnerel.navigation.FameGameTutorialGyro;
import com.pelnerel.navigation.FameGameTutorialTouch;
import com.pelnerel.navigation.FameHint;
import com.pelnerel.navigation.FameLoadingMenu;
import com.pelnerel.navigation.FameSpaceExtrim;
import com.pelnerel.navigation.LevelsMenu;
import com.pelnerel.navigation.LinkMenu;
import com.pelnerel.navigation.NextLevelMenu;
import com.pelnerel.navigation.PauseMenu;
import com.pelnerel.navigation.StartMenu;
import com.pelnerel.physics.graphics.FameSpaceVizualization;
import com.pelnerel.social.SocialShare;

import java.util.HashMap;
import java.util.Map;

public class FameStateMachine {
	Context context;

	/**
	 * Control type highlighted on the start menu; updateStartMenu uses it to decide which control
	 * a mode choice applies to.
	 */
	public static ControlType startMenuControlType = ControlType.TOUCH;
	/**
	 * Level 0 values for touch, passed to startNextLevel by StartLevelEx only when the level is 0.
	 */
	public static int accFameBrushTutorial = 666;
	public static int vMaxFameBrushTutorial = 200;
	public static int accFragTutorial = 200;
	public static int vMaxFragTutorial = 213;

	/**
	 * Level 0 values for gyro, used the same way by StartGyroLevelEx.
	 */
	public static int accFameBrushGyroTutorial = 446;
	public static int vMaxFameBrushGyroTutorial = 133;
	public static int accFragGyroTutorial = 133;
	public static int vMaxFragGyroTutorial = 146;

	/**
	 * When true, the NEXT_LEVEL and NEXT_LEVEL_MENU states draw the tutorial and take its score
	 * instead of the game space's; set by StartTutorial and by LEVELS_MENU results other than
	 * RUNING, cleared in START_MENU and when play starts from a menu.
	 */
	boolean fromTutorial = false;
	protected Paint textPaint = new Paint();
	private FameMessage currentState;
	/**
	 * State seen at the start of the last update2; reload compares it with currentState so screens
	 * are only freed and loaded on a change.
	 */
	FameMessage currentStatePrev = FameMessage.LOADING;

	FameLoadingMenu fameLoadingMenu;
	StartMenu fameStartMenu;
	PauseMenu fameExitMenu;
	FailMenu fameFailMenu;
	FailMenu2 fameFailMenu2;
	NextLevelMenu fameNextLevelMenu;
	LevelsMenu fameLevelMenu;
	LinkMenu fameLinkMenu;
	/**
	 * Points at fameTutorialTouch or fameTutorialGyro, chosen by controlTypeGlobal; it stays null
	 * until a tutorial is first chosen, which reload checks before freeing it.
	 */
	FameGameTutorial fameTutorial;
	FameGameTutorial fameTutorialTouch;
	FameGameTutorial fameTutorialGyro;
	FameHint hintMessage;

	private int extrimMaxResult;
	private int currentLevel;

	/**
	 * Active game space: fameSpaceTouch in level mode for both controls, fameSpaceExtrim in Extrim
	 * mode; it is null until updateStartMenu picks a mode, so the game states that draw it rely on
	 * that having happened.
	 */
	FameSpaceVizualization fameSpace;
	FameSpaceVizualization fameSpaceTouch;
	FameSpaceExtrim fameSpaceExtrim;

	private float prev_touchX = 0, prev_touchY = 0;

	FameResultsStore fameStore;
	FameSoundEffect fameSoundEffect;

	private static final long BUTTON_DELAY = 500;

	/**
	 * Start at 1 so the first real screen size differs and setSize passes it on to every screen.
	 */
	protected int xSize = 1;
	protected int ySize = 1;
	/**
	 * While true, update2 runs the hint and the Extrim fail menu and returns early unless the
	 * state is FAILED, and Draw3 paints the hint over everything.
	 */
	boolean hint = false;
	/**
	 * Input source reported by getControlType: touch in menus, the tutorial's own type during the
	 * tutorial, and controlTypeGlobal while running, as set at the end of update2.
	 */
	ControlType controlType = ControlType.TOUCH;
	/**
	 * Control the player chose for the current mode; it picks the tutorial, the level tables and
	 * which saved records are read and written.
	 */
	ControlType controlTypeGlobal = ControlType.TOUCH;
	GameMode gameMode;

	/**
	 * Touch tier 1 base values, for levels 1 to 7; each value grows by its matching step below
	 * times the level, so level 3 gives brush top speed 200 + 5 * 3 = 215.
	 */
	int accFameBrushDefault1 = 670;
	int vMaxFameBrushDefault1 = 200;
	int accFragDefault1 = 200;
	int vMaxFragDefault1 = 220;

	int dAccFameBrushDefault1 = 5;
	int dVMaxFameBrushDefault1 = 5;
	int dAccFragDefault1 = 8;
	int dVMaxFragDefault1 = 8;

	/**
	 * Touch tier 2 base values, for levels 8 to 15; steps are multiplied by level - 7, so level 10
	 * gives brush acceleration 911 + 5 * 3 = 926.
	 */
	int accFameBrushDefault2 = 911;
	int vMaxFameBrushDefault2 = 272;
	int accFragDefault2 = 280;
	int vMaxFragDefault2 = 300;

	int dAccFameBrushDefault2 = 5;
	int dVMaxFameBrushDefault2 = 5;
	int dAccFragDefault2 = 8;
	int dVMaxFragDefault2 = 8;

	/**
	 * Tier 3 bases are tier 2 plus eight steps, the values tier 2 reaches at level 15: brush 951
	 * and 312, fragments 344 and 364. Field initializers run in textual order, so the tier 2
	 * fields are already set here.
	 */
	int accFameBrushDefault3 = accFameBrushDefault2
			+ dAccFameBrushDefault2
			* 8;
	int vMaxFameBrushDefault3 = vMaxFameBrushDefault2
			+ dVMaxFameBrushDefault2
			* 8;
	int accFragDefault3 = accFragDefault2 + dAccFragDefault2 * 8;
	int vMaxFragDefault3 = vMaxFragDefault2 + dVMaxFragDefault2 * 8;

	/**
	 * Zero brush steps keep the brush at 951 and 312 through levels 16 to 26, while fragment
	 * acceleration and top speed rise by 3 per level.
	 */
	int dAccFameBrushDefault3 = 0;
	int dVMaxFameBrushDefault3 = 0;
	int dAccFragDefault3 = 3;
	int dVMaxFragDefault3 = 3;

	/**
	 * Tier 4 bases are tier 3 plus twelve steps: brush unchanged at 951 and 312, fragment
	 * acceleration 344 + 36 = 380 and top speed 364 + 36 = 400.
	 */
	int accFameBrushDefault4 = accFameBrushDefault3 +
			dAccFameBrushDefault3 * 12;
	int vMaxFameBrushDefault4 = vMaxFameBrushDefault3 + dVMaxFameBrushDefault3 * 12;
	int accFragDefault4 = accFragDefault3 +
			dAccFragDefault3 * 12;
	int vMaxFragDefault4 = vMaxFragDefault3 + dVMaxFragDefault3 * 12;

	/**
	 * From level 27 on only the fragments change, 2 per level above 26, so level 27 has fragment
	 * acceleration 382.
	 */
	int dAccFameBrushDefault4 = 0;
	int dVMaxFameBrushDefault4 = 0;
	int dAccFragDefault4 = 2;
	int dVMaxFragDefault4 = 2;

	// Gyro mode
	int accFameBrushGyroDefault1 = 446;
	int vMaxFameBrushGyroDefault1 = 133;
	int accFragGyroDefault1 = 133;
	int vMaxFragGyroDefault1 = 146;

	/**
	 * Gyro tier 1 steps; level 2 gives brush acceleration 446 + 3 * 2 = 452.
	 */
	int dAccFameBrushGyroDefault1 = 3;
	int dVMaxFameBrushGyroDefault1 = 3;
	int dAccFragGyroDefault1 = 5;
	int dVMaxFragGyroDefault1 = 5;

	int accFameBrushGyroDefault2 = 607;
	int vMaxFameBrushGyroDefault2 = 181;
	int accFragGyroDefault2 = 186;
	int vMaxFragGyroDefault2 = 200;

	int dAccFameBrushGyroDefault2 = 3;
	int dVMaxFameBrushGyroDefault2 = 3;
	int dAccFragGyroDefault2 = 5;
	int dVMaxFragGyroDefault2 = 5;

	/**
	 * Gyro tier 3 bases are built from the touch tier 2 fields with twelve steps: brush 911 + 60 =
	 * 971 and 272 + 60 = 332, fragments 280 + 96 = 376 and 300 + 96 = 396.
	 */
	int accFameBrushGyroDefault3 =	accFameBrushDefault2
			+ dAccFameBrushDefault2
			* 12;
	int vMaxFameBrushGyroDefault3 = vMaxFameBrushDefault2
			+ dVMaxFameBrushDefault2
			* 12;
	int accFragGyroDefault3 = accFragDefault2 + dAccFragDefault2 * 12;
	int vMaxFragGyroDefault3 = vMaxFragDefault2 + dVMaxFragDefault2 * 12;

	int dAccFameBrushGyroDefault3 = 0;
	int dVMaxFameBrushGyroDefault3 = 0;
	int dAccFragGyroDefault3 = 3;
	int dVMaxFragGyroDefault3 = 3;

	/**
	 * Gyro tier 4 bases are built from the touch tier 3 fields and steps, giving the same numbers
	 * as touch tier 4: brush 951 and 312, fragments 380 and 400.
	 */
	int accFameBrushGyroDefault4 = accFameBrushDefault3 +
			dAccFameBrushDefault3 * 12;
	int vMaxFameBrushGyroDefault4 = vMaxFameBrushDefault3 +
			dVMaxFameBrushDefault3 * 12;
	int accFragGyroDefault4 = accFragDefault3 +
			dAccFragDefault3 * 12;
	int vMaxFragGyroDefault4 = vMaxFragDefault3 +
			dVMaxFragDefault3 * 12;

	int dAccFameBrushGyroDefault4 = 0;
	int dVMaxFameBrushGyroDefault4 = 0;
	int dAccFragGyroDefault4 = 2;
	int dVMaxFragGyroDefault4 = 2;

	boolean ifShare = true;
	Resources res;

	public FameStateMachine(Context context) {
		init(context);
	}

	/**
	 * Creates every menu, both game spaces and both tutorials once with the given context and
	 * starts in LOADING at level 0; fameSpace and fameTutorial are left unset until a mode is
	 * chosen.
	 */
	private void init(Context context) {
		this.context = context;
		FameLiteImg.setContext(context);
		currentState = FameMessage.LOADING;
		currentLevel = 0;
		fameStore = new FameResultsStore(context);
		fameLoadingMenu = new FameLoadingMenu(context);
		
		fameExitMenu = new PauseMenu(context);
		fameFailMenu = new FailMenu(context);
		fameFailMenu2 = new FailMenu2(context);
		fameNextLevelMenu = new NextLevelMenu(context);
		fameStartMenu = new StartMenu(context);
		fameLevelMenu = new LevelsMenu(context);
		fameLinkMenu = new LinkMenu(context);
		hintMessage = new FameHint(context);

		fameSpaceTouch = new FameSpaceVizualization(context);
		fameSpaceExtrim = new FameSpaceExtrim(context);

		fameTutorialTouch = new FameGameTutorialTouch(context);
		fameTutorialGyro = new FameGameTutorialGyro(context);

		fameLevelMenu.setLevel(currentLevel);
		fameLevelMenu.setMaxLevel(currentLevel);

		FameSoundEffect.initSounds(context);
		textPaint.setARGB(255, 255, 102, 0);
	}

	public void setContext(Context context) {
	}

	/**
	 * Forwards a new size to every screen and both game spaces only when it differs from the
	 * stored one; fameSpace and fameTutorial need no call of their own because they point at
	 * objects sized here.
	 */
	public void setSize(int xSize, int ySize) {
		if (this.xSize != xSize || this.ySize != ySize) {
			this.xSize = xSize;
			this.ySize = ySize;
			fameSpaceTouch.setSize(xSize, ySize);
			fameSpaceExtrim.setSize(xSize, ySize);
			fameLoadingMenu.setSize(xSize, ySize);
			fameStartMenu.setSize(xSize, ySize);
			fameLevelMenu.setSize(xSize, ySize);
			fameLinkMenu.setSize(xSize, ySize);
			fameExitMenu.setSize(xSize, ySize);
			fameFailMenu.setSize(xSize, ySize);
			fameFailMenu2.setSize(xSize, ySize);
			fameNextLevelMenu.setSize(xSize, ySize);
			hintMessage.setSize(xSize, ySize);
			fameTutorialTouch.setSize(xSize, ySize);
			fameTutorialGyro.setSize(xSize, ySize);
		}
	}

	public FameMessage getCurrentState() {
		return currentState;
	}

	private float downX = 0, downY = 0;

	/**
	 * Records where the current touch went down; update compares the next touch position with it.
	 */
	public void updateDown(float downX, float downY) {
		this.downX = downX;
		this.downY = downY;
	}

	/**
	 * In RUNING and TUTORIAL the raw touch position goes straight through, so play reacts to
	 * dragging.
	 */
	public void update(float dt, float touchX, float touchY) {
		if (currentState == FameMessage.RUNING
				|| currentState == FameMessage.TUTORIAL) {
			update2(dt, touchX, touchY);
		} else {
			// menus only react to a touch released where it went down
			if ((touchX == downX) && (touchY == downY))
				update2(dt, touchX, touchY);
			else
				update2(dt, 0, 0);
		}
	}

	public ControlType getControlType() {
		return controlType;
	}

	/**
	 * Callers set currentState to TUTORIAL first, so reload sees a change from the state recorded
	 * at the start of update2 and loads the chosen tutorial's resources before it restarts.
	 * gameMode must already be set, as the Extrim check hides the tutorial's level button.
	 */
	private void StartTutorial() {
		fromTutorial = true;

		if (controlTypeGlobal == ControlType.TOUCH) {
			fameTutorial = fameTutorialTouch;
		}
		else {
			fameTutorial = fameTutorialGyro;
		}

		reload();
		fameTutorial.restartTutorial();

		if (gameMode == GameMode.EXTRIM) {
				fameTutorial.hideLevelButton();
		}
	}

	/**
	 * Reads the start menu's result: GYRO_EXTRIM and TOUCH_EXTRIM only switch the highlighted
	 * control and stay on the menu, while GYRO_LEVELS starts Extrim mode and TOUCH_LEVELS starts
	 * level mode, each with the highlighted control. Any other result is left as it is.
	 */
	private void updateStartMenu() {
		if ((currentState == FameMessage.GYRO_EXTRIM)
				|| (currentState == FameMessage.GYRO_LEVELS)
				|| (currentState == FameMessage.TOUCH_EXTRIM)
				|| (currentState == FameMessage.TOUCH_LEVELS)) {

			if ((currentState == FameMessage.GYRO_EXTRIM)
					|| (currentState == FameMessage.TOUCH_EXTRIM)) {
				if (currentState == FameMessage.GYRO_EXTRIM) {
					startMenuControlType = ControlType.GYRO;
					// The chosen control's button is drawn fully opaque (255) and the other dimmed
					// to 88.
					fameStartMenu.gyroModeButton.setAlpha(255);
				    fameStartMenu.touchModeButton.setAlpha(88);
					fameStartMenu.setButtonText(ControlType.GYRO);
				}
				if (currentState == FameMessage.TOUCH_EXTRIM) {
					startMenuControlType = ControlType.TOUCH;
					fameStartMenu.gyroModeButton.setAlpha(88);
				    fameStartMenu.touchModeButton.setAlpha(255);
					fameStartMenu.setButtonText(ControlType.TOUCH);
				}
				currentState = FameMessage.START_MENU;
			} else {
				// Remaps the mode choice to the state carrying the highlighted control; the checks
				// below then act on that remapped state, and only one of them can match.
				if (currentState == FameMessage.GYRO_LEVELS) {
					if (startMenuControlType == ControlType.GYRO)
						currentState = FameMessage.GYRO_EXTRIM;
					else
						currentState = FameMessage.TOUCH_EXTRIM;
				}
				if (currentState == FameMessage.TOUCH_LEVELS) {
					if (startMenuControlType == ControlType.GYRO)
						currentState = FameMessage.GYRO_LEVELS;
					else
						currentState = FameMessage.TOUCH_LEVELS;
				}

				// Extrim with touch: the saved best points and score are passed into the Extrim
				// space before play.
				if (currentState == FameMessage.TOUCH_EXTRIM) {
					fameSpace = fameSpaceExtrim;
					controlType = ControlType.TOUCH;
					controlTypeGlobal = ControlType.TOUCH;
					extrimMaxResult = fameStore.loadMaxTouchExtrim();
					fameSpaceExtrim.setMaxExtrimPoints(extrimMaxResult);
					fameSpaceExtrim.setMaxExtrimScore(fameStore
							.loadScoreTouchExtrim());

					gameMode = GameMode.EXTRIM;
					// With no saved Extrim points and no saved level for this control, the player
					// is treated as new and sent to the tutorial instead.
					if ((fameStore.loadMaxTouchExtrim() == 0)
							&& (fameStore.loadMaxLvlTouch() == 0)) {
						currentState = FameMessage.TUTORIAL;
						StartTutorial();
					}
				}
				// Level mode resumes at the highest saved level for touch unless the tutorial is
				// started.
				if (currentState == FameMessage.TOUCH_LEVELS) {
					fameSpace = fameSpaceTouch;
					controlType = ControlType.TOUCH;
					controlTypeGlobal = ControlType.TOUCH;
					gameMode = GameMode.LVL;
					if ((fameStore.loadMaxTouchExtrim() == 0)
							&& (fameStore.loadMaxLvlTouch() == 0)) {
						currentState = FameMessage.TUTORIAL;
						StartTutorial();
					} else
						currentLevel = fameStore.loadMaxLvlTouch();
				}
				if (currentState == FameMessage.GYRO_EXTRIM) {
					fameSpace = fameSpaceExtrim;
					controlType = ControlType.GYRO;
					controlTypeGlobal = ControlType.GYRO;
					extrimMaxResult = fameStore.loadMaxGyroExtrim();
					fameSpaceExtrim.setMaxExtrimPoints(extrimMaxResult);
					fameSpaceExtrim.setMaxExtrimScore(fameStore
							.loadScoreGyroExtrim());
					gameMode = GameMode.EXTRIM;
					if ((fameStore.loadMaxGyroExtrim() == 0)
							&& (fameStore.loadMaxLvlGyro() == 0)) {
						currentState = FameMessage.TUTORIAL;
						StartTutorial();
					}
				}
				if (currentState == FameMessage.GYRO_LEVELS) {
					fameSpace = fameSpaceTouch;
					controlType = ControlType.GYRO;
					controlTypeGlobal = ControlType.GYRO;
					gameMode = GameMode.LVL;
					if ((fameStore.loadMaxGyroExtrim() == 0)
							&& (fameStore.loadMaxLvlGyro() == 0)) {
						currentState = FameMessage.TUTORIAL;
						StartTutorial();
					} else
						currentLevel = fameStore.loadMaxLvlGyro();
				}

				// Outside the tutorial, the chosen space is loaded and the level started, then
				// play begins in RUNING; the tutorial path skips both.
				if (currentState != FameMessage.TUTORIAL) {
					fameSpace.load();
					if ((currentState == FameMessage.GYRO_LEVELS)
							|| (currentState == FameMessage.TOUCH_LEVELS)) {
						nextLevelInit();
						currentState = FameMessage.RUNING;
					}
					if ((currentState == FameMessage.GYRO_EXTRIM)
							|| (currentState == FameMessage.TOUCH_EXTRIM)) {
						nextLevelInit();
						currentState = FameMessage.RUNING;
					}
				}
			}
		}

	}

	/**
	 * firstEnter makes LOADING load its screen once per visit; firstEnterRunning makes RUNING
	 * start the play music once per visit and is reset whenever another state is seen.
	 */
	boolean firstEnter = true;
	boolean firstEnterRunning = true;

	private void update2(float dt, float touchX, float touchY) {
		// Recorded before any change so reload at the end of Draw3 can tell whether this frame
		// switched screens.
		currentStatePrev = currentState;

		if (hint) {
			fameFailMenu2.update(dt, 0, 0);
			if (hintMessage.update(dt, touchX, touchY) != FameMessage.HINT)
				hint = false;
			// FAILED still runs below while the hint shows, so the failed game is turned into the
			// Extrim fail menu behind it.
			if (currentState != FameMessage.FAILED)
				return;
		}

		if (currentState != FameMessage.RUNING)
			firstEnterRunning = true;

		switch (currentState) {
		case LOADING:
			if (firstEnter) {
				fameLoadingMenu.load();
				// Sound stays off while loading; when START_MENU is reached, the sound and music
				// settings reported by FameSoundEffect are applied and the menu music starts.
				FameSoundEffect.soundOn = false;
				firstEnter = false;
			}

			currentState = fameLoadingMenu.update(dt, touchX, touchY);

			if (currentState == FameMessage.START_MENU) {
				// Reset so a later return to LOADING loads its screen again.
				firstEnter = true;

				if (FameSoundEffect.isSoundOn())
					FameSoundEffect.turnSoundOn();
				else
					FameSoundEffect.turnSoundOff();

				if (FameSoundEffect.isMusicOn())
					FameSoundEffect.resumeMusic();
				else
					FameSoundEffect.pauseMusic();

				if (FameSoundEffect.isMusicOn()) {
					FameSoundEffect.resumeMusic();
				}

				FameSoundEffect.playBackgroundMusic(R.raw.music_new_bass);
				fameStartMenu.load();
			}
			break;
		case START_MENU:
			fromTutorial = false;

			// The menu's result is only provisional; updateStartMenu may turn it into START_MENU,
			// TUTORIAL or RUNING.
			currentState = fameStartMenu.update(dt, touchX, touchY);
			updateStartMenu();

			break;
		case TUTORIAL:
			currentState = fameTutorial.update(dt, touchX, touchY);
			controlType = fameTutorial.getControlType();

			// Finishing the tutorial saves level 1 and Extrim points 1 for the control, so the
			// new-player check in updateStartMenu no longer matches; in Extrim mode the Extrim run
			// is started at once.
			if (currentState == FameMessage.NEXT_LEVEL) {
				if (gameMode == GameMode.LVL) {
					currentLevel = 1;
					if (controlTypeGlobal == ControlType.TOUCH) {
						fameStore.saveLevelTouch(currentLevel);
						fameStore.saveMaxTouchExtrim(1);
					}
					if (controlTypeGlobal == ControlType.GYRO) {
						fameStore.saveLevelGyro(currentLevel);
						fameStore.saveMaxGyroExtrim(1);
					}
				}
				else {
					currentLevel = 1;
					if (controlTypeGlobal == ControlType.TOUCH) {
						fameStore.saveMaxTouchExtrim(1);
						fameStore.saveLevelTouch(currentLevel);
						StartExtrimEx();
					}
					if (controlTypeGlobal == ControlType.GYRO) {
						fameStore.saveMaxGyroExtrim(1);
						fameStore.saveLevelGyro(currentLevel);
						StartGyroExtrimEx();
					}
				}
			}

			break;
		case RUNING:
			if (firstEnterRunning) {
				firstEnterRunning = false;
				FameSoundEffect.playMusic(R.raw.music_new_full_part2);
			}

			// The space's result becomes the next state; any result other than RUNING ends the run
			// and saves progress below.
			currentState = fameSpace.update(dt, touchX, touchY);
			if (currentState == FameMessage.NEXT_LEVEL) {
				FameSoundEffect.playSound(R.raw.win_1);
			}

			if (currentState != FameMessage.RUNING) {
				firstEnterRunning = true;
				FameSoundEffect.playBackgroundMusic(R.raw.music_new_bass);

				if (gameMode == GameMode.LVL) {
					if (currentState == FameMessage.NEXT_LEVEL) {
						// Levels stop at 50: finishing level 49 saves level 50, while finishing
						// level 50 goes to LINK_MENU and keeps level 50.
						if (currentLevel < 50) {
							currentLevel++;
						} else {
							currentState = FameMessage.LINK_MENU;
						}
					}
					if (controlTypeGlobal == ControlType.TOUCH) {
						fameStore.saveLevelTouch(currentLevel);
						fameStore
								.saveScoreLvlTouch(fameSpace.getMaxLevelScore());
					}
					if (controlTypeGlobal == ControlType.GYRO) {
						fameStore.saveLevelGyro(currentLevel);
						fameStore.saveScoreLvlGyro(fameSpace
								.getMaxLevelScore());
					}
				}

				else {
					// Both saved Extrim scores are still zero only when no Extrim run has ended
					// before, so the hint shows once, before this run's records are saved.
					if ((fameStore.loadScoreTouchExtrim() == 0) && (fameStore.loadScoreGyroExtrim() == 0)) {
						hint = true;
						hintMessage.setNextState(FameMessage.FAILED_MENU2);
					}

					if (controlTypeGlobal == ControlType.TOUCH) {
						fameStore.saveMaxTouchExtrim(fameSpace
								.getMaxExtrimPoints());
						fameStore.saveScoreTouchExtrim(fameSpace
								.getMaxExtrimScore());
					}
					if (controlTypeGlobal == ControlType.GYRO) {
						fameStore.saveMaxGyroExtrim(fameSpace
								.getMaxExtrimPoints());
						fameStore.saveScoreGyroExtrim(fameSpace
								.getMaxExtrimScore());
					}
				}
			}

			break;
		case FAILED:
			// Extrim failures go to the second fail menu with the run's score, also copied to
			// SocialShare; level failures go to the first fail menu with its level button. Either
			// way a banner is shown only when FameActivity.showAd returns false.
			if(gameMode == GameMode.EXTRIM) {
				fameFailMenu2.setScore(fameSpace.getScore());
				SocialShare.score = fameSpace.getScore();

				fameFailMenu2.clear();
				currentState = FameMessage.FAILED_MENU2;
				if (!FameActivity.showAd())
					FameActivity.showBanner(true);
			}
			else {

				fameFailMenu.setScore(fameSpace.getScore());
				fameFailMenu.showLevelButton();
				fameFailMenu.clear();
				currentState = FameMessage.FAILED_MENU;
				if (!FameActivity.showAd())
					FameActivity.showBanner(true);
			}
			break;
		case FAILED_MENU:
			currentState = fameFailMenu.update(dt, touchX, touchY);
			// A retry logs the level with the control type and restarts the same level in the
			// current space.
			if (currentState == FameMessage.RUNING) {
				Map<String, String> levelInfo = new HashMap<String, String>();
				levelInfo.put("level", String.valueOf(currentLevel));
				if (controlTypeGlobal == ControlType.TOUCH)
					FlurryAgent.logEvent("Restart touch level", levelInfo);
				else
					FlurryAgent.logEvent("Restart gyro level", levelInfo);

				fameSpace.restartLevel();
			}
			if (currentState == FameMessage.LEVELS_MENU) {
				initLevelMenu();
			}
			// The banner shown on failure is hidden as soon as the menu is left.
			if(currentState != FameMessage.FAILED_MENU)
				FameActivity.showBanner(false);
			break;
		case FAILED_MENU2:
			currentState = fameFailMenu2.update(dt, touchX, touchY);
			if (currentState == FameMessage.RUNING) {

				Map<String, String> levelInfo = new HashMap<String, String>();
				levelInfo.put("level", String.valueOf(currentLevel));
				if (controlTypeGlobal == ControlType.TOUCH)
					FlurryAgent.logEvent("Restart touch level", levelInfo);
				else
					FlurryAgent.logEvent("Restart gyro level", levelInfo);
				fameSpace.restartLevel();
			}
			if(currentState != FameMessage.FAILED_MENU2)
				FameActivity.showBanner(false);
			break;
		// EXIT is set by showExitMenu during play; it becomes the pause menu here, whose level
		// button is hidden in Extrim mode.
		case EXIT:
			currentState = FameMessage.EXIT_MENU;
			if (gameMode == GameMode.EXTRIM) {
				fameExitMenu.hideLevelButton();
			} else
				fameExitMenu.showLevelButton();
			break;
		case EXIT_MENU:
			currentState = fameExitMenu.update(dt, touchX, touchY);
			if (currentState == FameMessage.LEVELS_MENU) {
				initLevelMenu();
			}
			if (currentState == FameMessage.RUNING) {
				FameSoundEffect.playMusic(R.raw.music_new_full_part2);
			}
			break;
		// NEXT_LEVEL passes once into the menu state; after a gyro tutorial the menu is skipped
		// and the next level starts directly.
		case NEXT_LEVEL:
			currentState = FameMessage.NEXT_LEVEL_MENU;
			fameNextLevelMenu.clear();

			if (fromTutorial) {
				fameNextLevelMenu.setScore((int)fameTutorial.getScore());
				if (gameMode == GameMode.LVL) {
					// By now RUNING or the tutorial has already advanced currentLevel, so
					// finishing level 4 shows "Level 5".
					fameNextLevelMenu.setNextLevelText("Level " + currentLevel);
				}
				else
					fameNextLevelMenu.setNextLevelText("Extrim game");

				if (fameTutorial.getControlType() == ControlType.GYRO) {
					currentState = FameMessage.RUNING;
					fromTutorial = false;
					nextLevelInit();
				}
			} else {
				fameNextLevelMenu.setScore(fameSpace.getScore());
				fameNextLevelMenu.setNextLevelText("Level " + currentLevel);
			}
			break;
		case NEXT_LEVEL_MENU:
			currentState = fameNextLevelMenu.update(dt, touchX, touchY);
			if (currentState == FameMessage.RUNING) {
				fromTutorial = false;
				nextLevelInit();
			}
			break;
		case LEVELS_MENU:
			fromTutorial = false;
			currentState = fameLevelMenu.update(dt, touchX, touchY);
			// A picked level starts at once; any other result marks fromTutorial, and a TUTORIAL
			// result loads and restarts the tutorial for the chosen control.
			if (currentState == FameMessage.RUNING) {
				currentLevel = fameLevelMenu.getLevel();
				nextLevelInit();
			} else {
				fromTutorial = true;

				if (currentState == FameMessage.TUTORIAL) {
					if (controlTypeGlobal == ControlType.TOUCH)
						fameTutorial = fameTutorialTouch;
					else
						fameTutorial = fameTutorialGyro;
					fameTutorial.load();
					fameTutorial.restartTutorial();
				}

			}
			break;
		case LINK_MENU:
			currentState = fameLinkMenu.update(dt, touchX, touchY);
			// GO_LINK returns to the start menu and opens the store search.
			if (currentState == FameMessage.GO_LINK) {
				currentState = FameMessage.START_MENU;
				startMarket();
			}
			break;
		default:
			break;

		}

		// Sets the control type read by getControlType for the next frame from the state just
		// reached.
		if (currentState != FameMessage.RUNING) {
			if (currentState == FameMessage.TUTORIAL)
				controlType = fameTutorial.getControlType();
			else
				controlType = ControlType.TOUCH;
		} else {
			controlType = controlTypeGlobal;
		}
	}

	/**
	 * Starts currentLevel, or an Extrim run, for the chosen mode and control; gameMode and
	 * fameSpace must already be set.
	 */
	public void nextLevelInit() {
		if (gameMode == GameMode.LVL) {
			if (controlTypeGlobal == ControlType.TOUCH)
				StartLevelEx(currentLevel);
			if (controlTypeGlobal == ControlType.GYRO)
				StartGyroLevelEx(currentLevel);
		} else {
			if (controlTypeGlobal == ControlType.TOUCH)
				StartExtrimEx();
			if (controlTypeGlobal == ControlType.GYRO)
				StartGyroExtrimEx();
		}
	}

	/**
	 * Opens a market search URI through the stored context with ACTION_VIEW.
	 */
	private void startMarket() {
		Intent goToMarket = new Intent(Intent.ACTION_VIEW)
				.setData(Uri
						.parse("market://search?q=pname:MyApp"));
		context.startActivity(goToMarket);
	}
	
	
	/**
	 * In level mode both the highest selectable level and the preselected level are set to the
	 * saved level for the control; in Extrim mode the menu is left unchanged.
	 */
	private void initLevelMenu(){
		if (gameMode == GameMode.LVL) {
			if (controlTypeGlobal == ControlType.TOUCH) {
				fameLevelMenu.setMaxLevel(fameStore
						.loadMaxLvlTouch());
				fameLevelMenu.setLevel(fameStore
						.loadMaxLvlTouch());
			} else {
				fameLevelMenu.setMaxLevel(fameStore
						.loadMaxLvlGyro());
				fameLevelMenu.setLevel(fameStore
						.loadMaxLvlGyro());
			}
		}
	}
	
	/**
	 * Frees every menu, and the tutorial once chosen, then loads only the current state's screen;
	 * game spaces are not freed here, and play states such as RUNING or FAILED fall to default and
	 * load nothing.
	 */
	private void reload(){
		if (currentStatePrev != currentState) {
			fameExitMenu.free();
			fameFailMenu.free();
			fameFailMenu2.free();
			fameNextLevelMenu.free();
			fameLoadingMenu.free();
			fameStartMenu.free();
			fameLevelMenu.free();
			fameLinkMenu.free();

			if (fameTutorial != null) {
				fameTutorial.free();
			}

			switch (currentState) {
			
			case LOADING:
				fameLoadingMenu.load();
				break;
			case START_MENU:
				fameStartMenu.load();
			break;
			case TUTORIAL:
				fameTutorial.load();
			break;
			case FAILED_MENU:
				fameFailMenu.load();
			break;
			case FAILED_MENU2:
				fameFailMenu2.load();
			break;
			case EXIT_MENU:
				fameExitMenu.load();
			break;
			case NEXT_LEVEL_MENU:
				fameNextLevelMenu.load();
			break;
			case LEVELS_MENU:
				fameLevelMenu.load();
			break;
			case LINK_MENU:
				fameLinkMenu.load();
			break;
			default:
			break;
			}
		}
	}

	/**
	 * Overlay states draw the game space first and their menu on top; the two NEXT_LEVEL states
	 * draw the tutorial underneath when fromTutorial is set.
	 */
	public void Draw3(Canvas canvas, Context context) {
		switch (currentState) {

		case LOADING:
			fameLoadingMenu.draw3(canvas);
			break;
		case START_MENU:
			fameStartMenu.draw3(canvas);
			break;
		case TUTORIAL:
			fameTutorial.draw3(canvas);
			break;
		case RUNING:
			fameSpace.draw3(canvas);
			break;
		case FAILED:
			fameSpace.draw3(canvas);
			break;
		case FAILED_MENU:
			fameSpace.draw3(canvas);
			fameFailMenu.draw3(canvas);
			break;
		case FAILED_MENU2:
			fameSpace.draw3(canvas);
			fameFailMenu2.draw3(canvas);
			break;
		case EXIT:
			fameSpace.draw3(canvas);
			break;
		case EXIT_MENU:
			fameSpace.draw3(canvas);
			fameExitMenu.draw3(canvas);
			break;
		case NEXT_LEVEL:
			if (fromTutorial) {
				fameTutorial.draw3(canvas);
			} else
				fameSpace.draw3(canvas);
			break;
		case NEXT_LEVEL_MENU:
			if (fromTutorial) {
				fameTutorial.draw3(canvas);
			} else
				fameSpace.draw3(canvas);
			fameNextLevelMenu.draw3(canvas);
			break;
		case LEVELS_MENU:
			fameLevelMenu.draw3(canvas);
			break;
		case LINK_MENU:
			fameLinkMenu.draw3(canvas);
			break;
		default:
			break;
		}

		if (hint) {
			hintMessage.draw3(canvas);
		}
		// Runs after drawing so a state change made by update swaps screen resources before the
		// next frame.
		reload();
	}

	private void betaTag(Canvas canvas) {
		canvas.drawText("BETA VERSION   BETA VERSION   BETA VERSION", xSize / 2
				- 125, ySize / 2, textPaint);
	}

	public void showExitMenu() {
		switch (currentState) {
		case START_MENU: {
			// go to the home screen, then fall through to reset the menus
			Intent homeIntent = new Intent();
			homeIntent.setAction(Intent.ACTION_MAIN);
			homeIntent.addCategory(Intent.CATEGORY_HOME);
			FameActivity.thisStatic.startActivity(homeIntent);
		}
		// Falls through: FAILED_MENU2 clears the hint, it and FAILED_MENU then hide the banner,
		// and every menu below returns to the start menu and reloads.
		case FAILED_MENU2:
			hint = false;
		case FAILED_MENU:
			FameActivity.showBanner(false);
		case EXIT_MENU:
		case NEXT_LEVEL_MENU:
		case LEVELS_MENU:
		case LINK_MENU:
			currentState = FameMessage.START_MENU;
			reload();
			break;
		case TUTORIAL:
			currentState = FameMessage.START_MENU;
			reload();
			// Leaving the tutorial this way logs a skip event; no progress is saved, so the
			// new-player check still matches next time.
			FlurryAgent.logEvent("Tutorial user skiped tutorial");
			break;
		case RUNING:
			FameSoundEffect.playBackgroundMusic(R.raw.music_new_bass);
			// During play only the music changes here; update2 turns EXIT into the pause menu on
			// the next frame.
			currentState = FameMessage.EXIT;
			break;
		default:
			break;
		}
	}

	private void skipTutorial() {
		currentLevel = 1;
		if (controlTypeGlobal == ControlType.TOUCH)
			fameStore.saveLevelTouch(currentLevel);
		if (controlTypeGlobal == ControlType.GYRO)
			fameStore.saveLevelGyro(currentLevel);
	}

	/**
	 * Starts Extrim at tier 1 plus one step: brush 675 and 205, fragment top speed 228 and
	 * acceleration 208, with 0 for the last two arguments. Fragment top speed is passed before
	 * fragment acceleration, as in every startNextLevel call here.
	 */
	protected void StartExtrimEx() {
		FlurryAgent.logEvent("Start touch extrim");
		fameSpace.startNextLevel(accFameBrushDefault1 + dAccFameBrushDefault1,
				vMaxFameBrushDefault1 + dVMaxFameBrushDefault1,
				vMaxFragDefault1 + dVMaxFragDefault1, accFragDefault1
						+ dAccFragDefault1, 0, 0);
		fameSpaceExtrim.setvMaxFragStart(vMaxFragDefault1 + dVMaxFragDefault1);

	}

	/**
	 * Picks a tier by level: 0 tutorial, 1 to 7, 8 to 15, 16 to 26, then 27 and up. The last
	 * argument is 2 * level + 2 for levels 1 and 2, then 8; 8 for levels 8 to 11 and 10 for 12 to
	 * 15; 12 rising by 2 every three levels from 18, up to 18 at 24 to 26; and 20 from level 27.
	 * Level 20 gives brush 951 and 312, fragment top speed 379, acceleration 359 and 14.
	 */
	protected void StartLevelEx(int level) {
		int dConst = 8;
		Map<String, String> levelInfo = new HashMap<String, String>();
		levelInfo.put("level", String.valueOf(level));
		FlurryAgent.logEvent("Start touch level", levelInfo);

		if (level == 0)
			fameSpace.startNextLevel(accFameBrushTutorial, vMaxFameBrushTutorial,
				vMaxFragTutorial, accFragTutorial, 0, dConst);
		else if (level <= 7)
			fameSpace.startNextLevel(accFameBrushDefault1 + dAccFameBrushDefault1
					* currentLevel, vMaxFameBrushDefault1
					+ dVMaxFameBrushDefault1 * level, vMaxFragDefault1
					+ dVMaxFragDefault1 * level, accFragDefault1 + dAccFragDefault1
					* level, currentLevel, level < 3 ? 2 * level + 2 : dConst);
		else if (level <= 15)
			fameSpace.startNextLevel(accFameBrushDefault2 + dAccFameBrushDefault2
					* (level - 7), vMaxFameBrushDefault2 + dVMaxFameBrushDefault2
					* (level - 7), vMaxFragDefault2 + dVMaxFragDefault2
					* (level - 7), accFragDefault2 + dAccFragDefault2
					* (level - 7), currentLevel, (level - 7) / 5 * 2 + dConst);
		else if (level <= 26)
			fameSpace.startNextLevel(accFameBrushDefault3 + dAccFameBrushDefault3
					* (level - 15), vMaxFameBrushDefault3 + dVMaxFameBrushDefault3
					* (level - 15), vMaxFragDefault3 + dVMaxFragDefault3
					* (level - 15), accFragDefault3 + dAccFragDefault3
					* (level - 15), currentLevel, (level - 15) / 3 * 2 + 3
					* dConst / 2);
		else
			fameSpace.startNextLevel(accFameBrushDefault4 + dAccFameBrushDefault4
					* (level - 26), vMaxFameBrushDefault4 + dVMaxFameBrushDefault4
					* (level - 26), vMaxFragDefault4 + dVMaxFragDefault4
					* (level - 26), accFragDefault4 + dAccFragDefault4
					* (level - 26), currentLevel, 5 * dConst / 2);

	}

	/**
	 * Gyro Extrim start: brush 449 and 136, fragment top speed 151 and acceleration 138, with 0
	 * for the last two arguments.
	 */
	protected void StartGyroExtrimEx() {
		FlurryAgent.logEvent("Start gyro extrim");
		fameSpace.startNextLevel(accFameBrushGyroDefault1 + dAccFameBrushGyroDefault1,
				vMaxFameBrushGyroDefault1 + dVMaxFameBrushGyroDefault1,
				vMaxFragGyroDefault1 + dVMaxFragGyroDefault1,
				accFragGyroDefault1
						+ dAccFragGyroDefault1, 0, 0);
		fameSpaceExtrim.setvMaxFragStart(vMaxFragGyroDefault1 + dVMaxFragGyroDefault1);
	}

	/**
	 * Same tiers and last-argument steps as StartLevelEx with the gyro tables; level 10 gives
	 * brush 616 and 190, fragment top speed 215, acceleration 201 and 8.
	 */
	protected void StartGyroLevelEx(int level) {
		int dConst = 8;

		Map<String, String> levelInfo = new HashMap<String, String>();
		levelInfo.put("level", String.valueOf(level));
		FlurryAgent.logEvent("Start gyro level", levelInfo);

		if (level == 0)
			fameSpace.startNextLevel(accFameBrushGyroTutorial,
					vMaxFameBrushGyroTutorial,
					vMaxFragGyroTutorial,
					accFragGyroTutorial, 0, dConst);
		else if (level <= 7)
			fameSpace.startNextLevel(accFameBrushGyroDefault1 + dAccFameBrushGyroDefault1
					* currentLevel, vMaxFameBrushGyroDefault1
					+ dVMaxFameBrushGyroDefault1 * level, vMaxFragGyroDefault1
					+ dVMaxFragGyroDefault1 * level, accFragGyroDefault1
					+ dAccFragGyroDefault1
					* level, currentLevel, level < 3 ? 2 * level + 2 : dConst);
		else if (level <= 15)
			fameSpace.startNextLevel(accFameBrushGyroDefault2 + dAccFameBrushGyroDefault2
					* (level - 7), vMaxFameBrushGyroDefault2 + dVMaxFameBrushGyroDefault2
					* (level - 7), vMaxFragGyroDefault2 + dVMaxFragGyroDefault2
					* (level - 7), accFragGyroDefault2 + dAccFragGyroDefault2
					* (level - 7), currentLevel, (level - 7) / 5
					* 2 + dConst);
		else if(level <= 26)
			fameSpace.startNextLevel(accFameBrushGyroDefault3 + dAccFameBrushGyroDefault3
					* (level - 15), vMaxFameBrushGyroDefault3 + dVMaxFameBrushGyroDefault3
					* (level - 15), vMaxFragGyroDefault3 + dVMaxFragGyroDefault3
					* (level - 15), accFragGyroDefault3 + dAccFragGyroDefault3
					* (level - 15), currentLevel, (level - 15) / 3 * 2 + 3
					* dConst / 2);
		else
			fameSpace.startNextLevel(accFameBrushGyroDefault4 + dAccFameBrushGyroDefault4
					* (level - 26), vMaxFameBrushGyroDefault4 + dVMaxFameBrushGyroDefault4
					* (level - 26), vMaxFragGyroDefault4 + dVMaxFragGyroDefault4
					* (level - 26), accFragGyroDefault4 + dAccFragGyroDefault4
					* (level - 26), currentLevel, 5 * dConst / 2);
	}

}
