/*
 * Runs and renders a game level on top of the FameSpace world. Each update may spawn frags on a
 * timer, advances the world with the current or last touch, maps world positions to brush-centred
 * screen positions and reports the level state. Drawing first sends draw2 output and splashes into
 * one static bitmap, then tiles that bitmap around the brush and draws live points, bonus texts
 * and the header on top. setSize must run before load, and load before drawing or starting a
 * level, since they create the zoom, text views and bitmap used later.
 */
package com.pelnerel.physics.graphics;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Typeface;

import com.pelnerel.auxiliary.FameMessage;
import com.pelnerel.auxiliary.FamePointState;
import com.pelnerel.auxiliary.TextAlign;
import com.pelnerel.fameui.FameText2;
import com.pelnerel.main.FameSurfaceView;
import com.pelnerel.main.IFameUpdatable;
import com.pelnerel.physics.main.FameSpace;
import com.pelnerel.physics.main.FameSpaceConstants;
import com.pelnerel.physics.points.FameCurvedAcceleratedPoint;
import com.pelnerel.physics.points.FamePoint;

import java.util.Iterator;
import java.util.Random;

import static com.pelnerel.physics.points.FamePointConstants.*;

public class FameSpaceVizualization extends FameSpace implements IFameUpdatable{
		
	protected FameMessage NextState;
	
	float zoom;
	float maxXDest;
	float maxYDest;

	
	/**
	 * Static, so one bitmap and canvas are shared by every instance and survive restarts; load
	 * creates them only while mainBMP is null.
	 */
	public static Bitmap mainBMP;
	public static FameCanvas mainCanvas;
	
	/** Вывод текста на экран */
    protected FameText2 levelText;
    protected FameText2 pointsText;
    protected Paint textPaint = new Paint();
    
    protected int level = 0;
	
	private Random rand = new Random();

    private Context context;
    //Паинт работы с изображением
    private Paint bmpPaint = new Paint();
    //Паинт фона текста
    private Paint textBackPaint = new Paint();
    
	Resources res;
	
	long alphaTime = 0;
	long alphaDelay = 3000;
	long animationTime = 0;
	long animationDelay = 5000;
	int levelEndTime = 0;
	/**
	 * Time of the last timer tick in milliseconds; createNewFrag2 allows a timed spawn once more
	 * than newFragDelay has passed.
	 */
	private long newFragTime = 0;
	private long newFragDelay = 5000;
	protected int tCount = 0;
	protected int fpsOut = 0;
	protected int tFrameout = 0;
	protected int tFrame = 0;
	int fragsColorIndex = 0;
	int colorCount = 100;
	/**
	 * Latches once the brush's destruction splash is drawn, so drawVirtual draws it only once; it
	 * is cleared on level start and restart.
	 */
	private boolean brushOut = false;
	/**
	 * Last non-zero touch, reused when update3 receives (0,0); it starts at (1,1) before any
	 * touch.
	 */
	protected float prev_touchX = 1;
	protected float prev_touchY = 1;
	boolean playFameBrushDestroy = false;
	/**
	 * Colour index of the last spawned frag, kept in the range 1 to 4 by addRandomFrag.
	 */
	private int prevColor = 1;
	
	public FameSpaceVizualization ()
	{
		init();
	}
	
	public FameSpaceVizualization (Context context)
	{
		this.context = context;
		init();

		setContext(context);
		FameTextBonus.bonusTypeface = Typeface.createFromAsset(context.getAssets(),"roboto_regular.ttf");

		textBackPaint.setARGB(150, 0, 0, 0);
	}
	
	private void init()
	{
		textPaint.setARGB(200, 255, 255, 255);
		textPaint.setTextSize(10);
		textPaint.setTypeface(Typeface.createFromAsset(FameSurfaceView.context.getAssets(),"roboto_regular.ttf"));
	}

	public void setContext(Context context)
	{
		res = context.getResources();
	}

	
	@Override
	public  void setSize(int xSize, int ySize)
	{
		// Integer division, e.g. 800x480 gives 4.
		FamePoint.StrokeWidth = Math.min(xSize, ySize)/100;
		ElementRadius = FameSpaceConstants.ELEMENT_RADIUS;
		
		super.setSize(xSize, ySize);
		// The max with 1 avoids division by zero for a zero size. maxXDest and maxYDest hold half
		// the screen in world units.
		this.zoom = FameSpaceConstants.VIRTMAX / Math.max(Math.max(ySize, xSize), 1);
		this.maxXDest = xSize*this.zoom/2;
		this.maxYDest = ySize*this.zoom/2;
		
		// Reads the typeface through the context field, which only the Context constructor
		// assigns.
		levelText = new FameText2(xSize,ySize,xSize/4,ySize/40,xSize/3,ySize/30,0, Typeface.createFromAsset(context.getAssets(),"roboto_regular.ttf"));
		levelText.setTextAlignHorizontal(TextAlign.CENTER);
		levelText.setARGB(255, 255, 255, 255);
		
		
		pointsText = new FameText2(xSize,ySize,-xSize/4,ySize/40,xSize/3,ySize/30,0, Typeface.createFromAsset(context.getAssets(),"roboto_regular.ttf"));
		pointsText.setTextAlignHorizontal(TextAlign.CENTER);
		pointsText.setARGB(255, 255, 255, 255);
		
		
		levelText.setCoordinates(xSize, ySize);
		pointsText.setCoordinates(xSize, ySize);
	}
	
	protected void loadBmp()
	{
		// The square side is twice the larger screen dimension, e.g. 800x480 gives 1600x1600, so
		// the tiles in drawBackstageBmp cover the screen. Zoom comes from setSize, so that call
		// must come first.
		final float canvasResize = 2;
		int mainSize = (int) Math.max(xSize*canvasResize, ySize*canvasResize);
		mainBMP = Bitmap.createBitmap(mainSize,mainSize,Bitmap.Config.RGB_565);
		mainCanvas = new FameCanvas(mainBMP,zoom);
		mainCanvas.drawRGB(0, 0, 0);
	}
	
	private void getVirtualCoordinates(FamePoint point)
	{
		// These two lines read xVirt before it is overwritten below, so they must stay first.
		point.xVirtPrev = point.xVirt-(point.x-point.xPrev)/zoom;
		point.yVirtPrev = point.yVirt-(point.y-point.yPrev)/zoom;
		// Brush-centred screen position (x - (brush.x - maxXDest)) / zoom. The brush itself maps
		// to maxXDest/zoom = xSize/2.
		point.xVirt = (point.x-(fameBrush.x-maxXDest))/zoom;
		point.yVirt = (point.y-(fameBrush.y-maxYDest))/zoom;
	}

	protected void recalculateCoordinates()
	{
		getVirtualCoordinates(fameBrush);
		Iterator<FameCurvedAcceleratedPoint> fragsIterator = frags.iterator();
		while (fragsIterator.hasNext())
		{
			getVirtualCoordinates(fragsIterator.next());
		}
		getVirtualCoordinatesTextBonus(fameBrush);
	}
	
	public FameMessage findCurrentState()
	{
		// FAILED is checked last, so a destroyed brush overrides reaching the target in the same
		// call; otherwise the stored state is returned unchanged.
		if (points >= nextLevelPointsCount)
		{
			currentState = FameMessage.NEXT_LEVEL;
		}
		if (fameBrush.state==FamePointState.DESTROYED)
		{
			currentState = FameMessage.FAILED;
		}
		return currentState;
	}
	
	public boolean createNewFrag()
	{
		// Spawns only while points plus live frags are below the target; e.g. 8 points and 2 frags
		// against a target of 10 spawn nothing.
		if (points+frags.size()<nextLevelPointsCount)
		{
			return createNewFrag2();
		}
		return false;
	}
	
	public boolean createNewFrag2()
	{
		long t = System.currentTimeMillis();
		// The timer resets whenever the delay has passed, even if three or more frags exist and
		// nothing is spawned.
		if (t-newFragTime>newFragDelay)
		{
				newFragTime = System.currentTimeMillis();
				if (frags.size()<3)
				{
					this.addRandomFrag();
					return true;
				}
		}
		// An empty field gets a spawn attempt at once, regardless of the timer, and the method
		// then reports true.
		if (this.frags.size() == 0)
		{
			this.addRandomFrag();
			return true;
		}
		return false;
	}
	
	
	
	
	@Override
	public FameMessage update(float dt,float touchX,float touchY)
	{
		NextState = update2(dt,touchX,touchY);
		return NextState;
		
	}
	
	public FameMessage update2(float dt,float touchX,float touchY)
	{
			if (animationTime != 0)
			{
				animationTime = 0;
			}
			this.createNewFrag();
			update3(dt,touchX,touchY);
			
			// dt is truncated to a whole number before the bonuses update.
			updateFameTextBonus((long) dt);
			
			return findCurrentState();
	}
	
	public void update3(float dt,float touchX,float touchY)
	{
		// A touch at exactly (0,0) counts as no touch, and the previous touch is reused.
		if (touchX==0 && touchY==0)
		{
			super.update(dt, prev_touchX, prev_touchY);
		}
		else
		{
			super.update(dt, touchX, touchY);
			prev_touchX = touchX;
			prev_touchY = touchY;
		}

		// Runs after the world update so screen positions match this step's world positions.
		this.recalculateCoordinates();
		
		pointsText.update(dt);
	}
	
	protected void drawBackstageBmp(Canvas canvas)
	{
		// Brush screen position minus half the screen, folded into the bitmap size the same way
		// FameCanvas folds positions. The result lies between 0 and the bitmap width.
		float offsetFBX = fameBrush.x/zoom-canvas.getWidth()/2;
		if (offsetFBX>0)
		{
			offsetFBX = offsetFBX-(float) ((int) (offsetFBX/mainCanvas.getWidth()))*mainCanvas.getWidth();
		}
		else
		{
			offsetFBX = offsetFBX-(float) ((int) (offsetFBX/mainCanvas.getWidth()-1))*mainCanvas.getWidth();
		}
		
		float offsetFBY = fameBrush.y/zoom-canvas.getHeight()/2;
		if (offsetFBY>0)
		{
			offsetFBY = offsetFBY-(float) ((int) (offsetFBY/mainCanvas.getHeight()))*mainCanvas.getHeight();
		}
		else
		{
			offsetFBY = offsetFBY-(float) ((int) (offsetFBY/mainCanvas.getHeight()-1))*mainCanvas.getHeight();
		}
		
		// Four tiles at the folded offset and one bitmap size right and down. Because the bitmap
		// is twice the larger screen dimension, they cover the whole screen.
		canvas.drawRGB(255,255,255);
		canvas.drawBitmap(mainBMP, -offsetFBX,-offsetFBY, bmpPaint);
		canvas.drawBitmap(mainBMP, -offsetFBX+mainCanvas.getWidth(), -offsetFBY+mainCanvas.getHeight(), bmpPaint);
		canvas.drawBitmap(mainBMP, -offsetFBX+mainCanvas.getWidth(), -offsetFBY, bmpPaint);
		canvas.drawBitmap(mainBMP, -offsetFBX, -offsetFBY+mainCanvas.getHeight(), bmpPaint);
	}

	protected void drawCurrentFrame(Canvas canvas)
	{
		fragsIterator = frags.iterator();
		// The brush is skipped while either screen coordinate is exactly zero or it is not ACTIVE.
		if (fameBrush.xVirt != 0 && fameBrush.yVirt != 0 && fameBrush.state == FamePointState.ACTIVE)
		{
			// Two concentric circles drawn with the point's two paints, the inner one 2 pixels
			// smaller.
			canvas.drawCircle (fameBrush.xVirt,fameBrush.yVirt,ElementRadius/zoom, fameBrush.paintBrush);
			canvas.drawCircle (fameBrush.xVirt,fameBrush.yVirt,ElementRadius/zoom-2, fameBrush.paintBrush2);
		}
		if (fragsIterator.hasNext())
		{
			while (fragsIterator.hasNext())
			{
				FameCurvedAcceleratedPoint currentElement = fragsIterator.next();
				if (currentElement.state==FamePointState.ACTIVE)
				{
					canvas.drawCircle (currentElement.xVirt,currentElement.yVirt,ElementRadius/zoom, currentElement.paintBrush);
					canvas.drawCircle (currentElement.xVirt,currentElement.yVirt,ElementRadius/zoom-2, currentElement.paintBrush2);
				}
			}
		}
	}
	
	/** Вывод бонусов Фэйм-движка
	 * 
	 * @param canvas
	 */
	protected void drawFameTextBonus(Canvas canvas)
	{
		Iterator<FameTextBonus> fameTextBonusListIterator = fameTextBonusList.iterator();
		while (fameTextBonusListIterator.hasNext())
		{
			FameTextBonus fameTextBonusElement = fameTextBonusListIterator.next();
			fameTextBonusElement.draw(canvas);
		}
	}

	/** Обновление бонусов Фэйм-движка
	 * 
	 * @param dt
	 */
	protected void updateFameTextBonus(long dt)
	{
		Iterator<FameTextBonus> fameTextBonusListIterator = fameTextBonusList.iterator();
		while (fameTextBonusListIterator.hasNext())
		{
			FameTextBonus fameTextBonusElement = fameTextBonusListIterator.next();
			fameTextBonusElement.update(dt);
		}
		
		// After a removal the index steps back, so the element shifted into slot i is not skipped.
		for (int i=0;i<fameTextBonusList.size();i++)
		{
			FameTextBonus currentFameTextBonus = fameTextBonusList.get(i);
			if (currentFameTextBonus.toDelete())
			{
				fameTextBonusList.remove(i);
				i--;
			}
		}
	}
	
	private void getVirtualCoordinatesTextBonus(FamePoint point)
	{
		Iterator<FameTextBonus> fameTextBonusListIterator = fameTextBonusList.iterator();
		while (fameTextBonusListIterator.hasNext())
		{
			FameTextBonus fameTextBonusElement = fameTextBonusListIterator.next();
			// Same brush-centred mapping as getVirtualCoordinates, applied to every bonus; the
			// brush is read from the field.
			fameTextBonusElement.virtX = (fameTextBonusElement.x-(fameBrush.x-maxXDest))/zoom;
			fameTextBonusElement.virtY = (fameTextBonusElement.y-(fameBrush.y-maxYDest))/zoom;
		}
	}
	
	protected void drawText(Canvas canvas)
	{
		drawTextBack(canvas);
		
		// Rebuilt each frame, whereas the points text changes only through forcePointsAnimation.
		levelText.setText("Level "+String.valueOf(level));
		forcePointsAnimation();

		if (levelText != null) levelText.draw(canvas);
		if (pointsText != null) pointsText.draw(canvas);
	}
	
	protected void drawTextBack(Canvas canvas)
	{
		canvas.drawRect(0, 0, xSize, ySize/20, textBackPaint);
	}
	
	protected long prevPoints = 0;
	public void forcePointsAnimation()
	{
		// Text is replaced and animated only when the count differs from the one last shown.
		if (points != prevPoints)
		{
			pointsText.setText(String.valueOf(points)+"-"+String.valueOf(nextLevelPointsCount));
			pointsText.animate();
			prevPoints = points;
		}
	}
	
	protected void drawVirtual()	
	{
		fragsIterator = frags.iterator();
		int i;
		for (i=0;i<frags.size();i++)
		{
			// Each frag draws into the shared bitmap before a destroyed one is removed, so its
			// final state still reaches the bitmap. i steps back after removal to avoid skipping
			// the next frag.
			FameCurvedAcceleratedPoint currentElement = frags.get(i);
			currentElement.draw2(mainCanvas);
			if (currentElement.state == FamePointState.DESTROYED)
			{
				frags.remove(i);
				i--;
			}
		}
		fameBrush.draw2(mainCanvas);

		if (!brushOut)
		{
			fameBrush.drawSplash(mainCanvas);
			if (fameBrush.state == FamePointState.DESTROYED)
			{
				brushOut = true;
				
				// Three extra splashes at offsets of maxD - nextInt(400), i.e. -199 to 200 per
				// axis; the brush position is restored after each.
				int maxD = 200;
				for (i=0;i<3;i++)
				{
					float x_prev = fameBrush.x;
					float y_prev = fameBrush.y;
					fameBrush.x += maxD-rand.nextInt(2*maxD);
					fameBrush.y += maxD-rand.nextInt(2*maxD);
					fameBrush.drawSplash(mainCanvas);
					fameBrush.x = x_prev;
					fameBrush.y = y_prev;
				}
				
				playFameBrushDestroy = true;
				// After this, ifBrushDestroyd and findCurrentState no longer see DESTROYED.
				fameBrush.state = FamePointState.NONE;
			}
		}
	}
	
	@Override
	public void draw3(Canvas canvas)
	{
		// The shared bitmap is updated before it is tiled to the screen, live points go on top of
		// it, and the header is drawn last.
		drawVirtual();
		drawBackstageBmp(canvas);
		drawCurrentFrame(canvas);
		
		drawFameTextBonus(canvas);
		
		drawText(canvas);
	}

	
	/** Начало следующего уровня
	 * 
	 * @param accFb - ускорение главного фрага
	 * @param vmaxFb - максимальная скорость главного фрага
	 * @param vMaxFrag - максимальная скорость врагов
	 * @param accFrag - ускорение врагов
	 * @param level - порядковый номер текущего уровня
	 * @param nextLevelPointsCount - количество поинтов, необходимое для перехода на следующий уровень
	 */
	public void startNextLevel(float accFb, float vmaxFb,float vMaxFrag, float accFrag, int level, int nextLevelPointsCount)
	{
		this.brushOut = false;
		this.fameBrush.setAcc(accFb);
		this.fameBrush.setVMax(vmaxFb);
		this.vMaxFb = vmaxFb;
		this.accFb = accFb;
		this.vMaxFrag = vMaxFrag;
		this.accFrag = accFrag;
		this.level = level;
		this.nextLevelPointsCount = nextLevelPointsCount;
		// Clearing the shared bitmap needs load to have run, and pointsText below needs setSize.
		mainCanvas.drawARGB(255, 0, 0, 0);
		this.points = 0;
		this.score = 0;
		this.currentState = FameMessage.RUNING;
		fameBrush.state = FamePointState.JUST_CREATED;
		this.frags.clear();
		this.fameTextBonusList.clear();
		pointsText.setText("0"+" / "+String.valueOf(nextLevelPointsCount));
	}
	
	public void restartLevel()
	{
		this.fameBrush.setVMax(vMaxFb);
		this.setFragRadius(FameSpaceConstants.RADIUS_FRAG);
		
		brushOut = false;
		this.points = 0;
		prevPoints = 0;
		pointsText.setText(String.valueOf(points)+"-"+String.valueOf(nextLevelPointsCount));
		this.score = 0;
		this.currentState = FameMessage.RUNING;
		fameBrush.state = FamePointState.JUST_CREATED;
		this.frags.clear();
		this.fameTextBonusList.clear();
		mainCanvas.drawARGB(255, 0, 0, 0);
	}
	
	@Override
	public Bitmap frameBitmap()
	{
		// Screen-sized snapshot without bonuses or header. It still runs drawVirtual, so it
		// advances the shared bitmap and frag removal like a drawn frame.
		Bitmap tempBMP = Bitmap.createBitmap(xSize, ySize,Bitmap.Config.RGB_565);
		Canvas tempCanvas = new Canvas(tempBMP);
		drawVirtual();
		drawBackstageBmp(tempCanvas);
		drawCurrentFrame(tempCanvas);
		return tempBMP;
	}
	
	public void createTwoFrags(int color1,int color2)
	{
		// A motionless brush gives norm 0, so both offsets become NaN and cast to 0, placing the
		// frags on the brush.
		double norm = Math.sqrt(fameBrush.dx*fameBrush.dx + fameBrush.dy*fameBrush.dy);
		// About 285.7 world units against the brush's motion; e.g. dx=3, dy=4 gives offsets
		// (-171,-228).
		int xGen = (int) (- fameBrush.dx/norm*1000/3.5);
		int yGen = (int) (- fameBrush.dy/norm*1000/3.5);
		int color = color1;
		// Radius is two thirds of the normal frag radius.
		frags.add(new FameCurvedAcceleratedPoint(xGen + fameBrush.x,yGen + fameBrush.y,vMaxFrag,accFrag,2/3f*FameSpaceConstants.RADIUS_FRAG,color));
		frags.get(frags.size()-1).setV(vMaxFrag);
		
		// A quarter turn from the first direction; with dx=3, dy=4 this gives (228,-171).
		xGen = (int) (fameBrush.dy/norm*1000/3.5);
		yGen = (int) (- fameBrush.dx/norm*1000/3.5);
		color = color2;
		frags.add(new FameCurvedAcceleratedPoint(xGen + fameBrush.x,yGen + fameBrush.y,vMaxFrag,accFrag,2/3f*FameSpaceConstants.RADIUS_FRAG,color));
		frags.get(frags.size()-1).setV(vMaxFrag);
	}
	
	protected void addRandomFrag()
	{
		if (frags.size()<max_frags)		//Добавляем элемент только если кол-во не превышено
		{
			int maxSize = 400;
			// xGen lies in -400..-1 and yGen completes a radius of about 400, so frags appear on
			// the left half of a circle around the brush.
			int xGen = rand.nextInt(maxSize)-maxSize;
			int yGen = (int) Math.sqrt(maxSize*maxSize - xGen*xGen);
			if (rand.nextBoolean())
				yGen = -yGen;
			int color = prevColor;
			// Nine times in ten the colour changes, and once in ten the previous colour is kept.
			// (prev + 0..2) % 4 + 1 always differs from prev; e.g. prev 4 gives 1, 2 or 3.
			if (rand.nextInt(10) != 0)
			{
				color = (prevColor + rand.nextInt(3))%4+1;
				prevColor = color;
			}
			frags.add(new FameCurvedAcceleratedPoint(xGen + fameBrush.x,yGen + fameBrush.y,vMaxFrag,accFrag,FameSpaceConstants.RADIUS_FRAG,color));
			frags.get(frags.size()-1).setV(vMaxFrag);
		}
	}
	
	public boolean free()
	{
		return true;
	}
	
	/** Загрузка ресурсов
	 */
	public boolean load()
	{
		// Because mainBMP is static, a bitmap made by an earlier instance is reused even if the
		// screen size has changed.
		if (mainBMP == null)
		{
			loadBmp();
		}
		return true;
	}
	
	public int getMaxExtrimPoints()
	{
		return 0;
	}
	
	public int getMaxExtrimScore()
	{
		return 0;
	}
	
	public int getMaxLevelScore()
	{
		return (int) score;
	}
	
	public boolean ifFragsDestroyd()
	{
		return frags.isEmpty();
	}
	
	public boolean ifBrushDestroyd()
	{
		return fameBrush.state == FamePointState.DESTROYED;
	}
	
	/** Получение вектора скорости FameBrush
	 */	
	public PointF getFameBrushVektor()
	{
		// World-space displacement since the previous step.
		return new PointF(fameBrush.x-fameBrush.xPrev,fameBrush.y-fameBrush.yPrev);
	}
	
	public void drawSplash()
	{
		// Three clusters along the diagonal; drawCircleEx divides these positions by zoom.
		drawSplash(mainCanvas, xSize, ySize);
		drawSplash(mainCanvas, xSize/2, ySize/2);
		drawSplash(mainCanvas, xSize*3/2, ySize*3/2);
	}
	
	private void drawSplash(FameCanvas tempCanvas,int x, int y)
	{	
		Paint paintBrush = new Paint();
		paintBrush.setARGB(255,32, 32, 32);
		
		int size = mainCanvas.getWidth();
		// A new Random on each call, hiding the field of the same name.
		Random rand = new Random();
		// Distances and radii are per-mille fractions of the main bitmap width, e.g. 50 with width
		// 1600 gives 80.
		int splash1_distance_min = size*SPLASH1_DISTANCE_MIN/1000;
		int splash1_distance_max = size*SPLASH1_DISTANCE_MAX/1000;
		int splash1_radius_min = size*SPLASH1_RADIUS_MIN/1000;
		int splash1_radius_max = size*SPLASH1_RADIUS_MAX/1000;
		
		int splash2_distance_min = size*SPLASH2_DISTANCE_MIN/1000;
		int splash2_distance_max = size*SPLASH2_DISTANCE_MAX/1000;
		int splash2_radius_min = size*SPLASH2_RADIUS_MIN/1000;
		int splash2_radius_max = size*SPLASH2_RADIUS_MAX/1000;
		
		int splash3_distance_min = size*SPLASH3_DISTANCE_MIN/1000;
		int splash3_distance_max = size*SPLASH3_DISTANCE_MAX/1000;
		int splash3_radius_min = size*SPLASH3_RADIUS_MIN/1000;
		int splash3_radius_max = size*SPLASH3_RADIUS_MAX/1000;
		
		// Each circle lies between the min and max distance to the right of and below (x,y).
		// nextInt needs each max to be larger than its min.
		for (int i=0;i<SPLASH1_COUNT;i++)
		{
			tempCanvas.drawCircleEx(x+splash1_distance_min+rand.nextInt(splash1_distance_max-splash1_distance_min), y+splash1_distance_min+rand.nextInt(splash1_distance_max-splash1_distance_min), rand.nextInt(splash1_radius_max-splash1_radius_min)+splash1_radius_min, paintBrush);
		}
		
		for (int i=0;i<SPLASH2_COUNT;i++)
		{
			tempCanvas.drawCircleEx(x+splash2_distance_min+rand.nextInt(splash2_distance_max-splash2_distance_min), y+splash2_distance_min+rand.nextInt(splash2_distance_max-splash2_distance_min), rand.nextInt(splash2_radius_max-splash2_radius_min)+splash2_radius_min, paintBrush);
		}
		
		for (int i=0;i<SPLASH3_COUNT;i++)
		{
			tempCanvas.drawCircleEx(x+splash3_distance_min+rand.nextInt(splash3_distance_max-splash3_distance_min), y+splash3_distance_min+rand.nextInt(splash3_distance_max-splash3_distance_min), rand.nextInt(splash3_radius_max-splash3_radius_min)+splash3_radius_min, paintBrush);
		}
	}
}
