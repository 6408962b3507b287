/*
 * Asset-backed bitmap placed by virtual coordinates in thousandths of the shorter screen side,
 * anchored to a screen edge rather than to a centred square. initCoor stores the position, load
 * decodes and sizes the bitmap and builds the destination rectangle, and draw paints it without
 * rotation. Asset loading follows the same folder and downscaling rules as FameImg and uses
 * FameImg.minSize. Its static context is set together with FameImg's.
 */
package com.pelnerel.fameui;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.io.IOException;
import java.io.InputStream;

public class FameImg2 {
	protected static Context context;
	
	protected int dx, dy; 
	protected int dx2, dy2;//image element's coor in it, not coor in image on display. 
	protected int	x,	y;//screen coordinate
	protected int xVirt,yVirt;//virtual coordinate
	protected int width, high, picId;
	
	//asset parameters:
	protected String picName;
	private Bitmap picBmp;
	
	protected Rect imgRectSrc;
	protected Rect imgRectDst;

	private int minSide;
	
	Rect srcRect = new Rect();
	Rect dstRect = new Rect();
	
	public Paint paint = new Paint();
	BitmapFactory.Options bmpOpt = new BitmapFactory.Options();

	public FameImg2(int xMax, int yMax, int xk, int yk, int pId) {
		init(xMax, yMax, xk, yk, pId);
	}

	public FameImg2(int xMax, int yMax, int xk, int yk, String picImg) {
		init2(xMax, yMax, xk, yk, picImg);
	}

	public static void setContext(Context c) {
		FameImg.context = c;
		context = c;
	}

	/**
	 * A non-negative virtual coordinate is measured from the left or top edge and a negative one
	 * from the right or bottom: on 1080x1920, xk = -100 gives x = -108 and dx = 1080, so the image
	 * starts at 972.
	 */
	protected void initCoor(int xMax, int yMax, int xk, int yk) {
		xVirt = xk;
		yVirt = yk;
		minSide = Math.min(xMax, yMax);
		if ( xk >= 0 ) {
			dx = 0;
		} else {
			dx = xMax;
		}
		if ( yk >= 0 ) {
			dy = 0;
		} else {
			dy = yMax;
		}
		
		x = minSide * xVirt / 1000;
		y = minSide * yVirt / 1000;
	}
	
	protected void initPaint() {
		// setFlags replaces all flags, so after the dither-only call setAntiAlias brings
		// anti-aliasing back.
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		paint.setFlags(Paint.DITHER_FLAG);
		paint.setAntiAlias(true);
		paint.setDither(true);		
	}
	
	//Resource
	public void init(int xMax, int yMax, int xk, int yk, int pId) {
		initCoor(xMax, yMax, xk, yk);
		picId = pId;
		initPaint();
	}

	//Asset
	public void init2(int xMax, int yMax, int xk, int yk, String picImg) {
		initCoor(xMax, yMax, xk, yk);
		picName = picImg;
		initPaint();
	}

	public void draw(Canvas canvas) {
		if (picBmp != null) {
			canvas.drawBitmap(picBmp, imgRectSrc, imgRectDst, paint);
		}
	}

	public void setAlpha(int value) {
		paint.setAlpha(value);
	}

	/**
	 * Recomputes x and y for a new screen size; the destination rectangle follows only after the
	 * next load.
	 */
	public void setCoordinates(int xMax, int yMax){
		init(xMax, yMax, xVirt, yVirt, picId);
	}
	
	/**
	 * The m folder is used below a shorter side of 720 pixels and l otherwise; below
	 * FameImg.minSize the bitmap shrinks by minSide/minSize, less one pixel.
	 */
	protected Bitmap loadBmpFromAsset(String picName) {
		Bitmap bmp = null;

		String picNameToLoadFull = "img/";
		if ( minSide < 720) {
			picNameToLoadFull += "m/" + picName;
		} else {
			picNameToLoadFull += "l/" + picName;
		}
		AssetManager am = context.getAssets();

		try {
			if ( minSide >= FameImg.minSize ) {
				InputStream istr = am.open(picNameToLoadFull);
				bmp = BitmapFactory.decodeStream(istr);
				istr.close();
			} else {
				InputStream istr = am.open(picNameToLoadFull);
				Bitmap bmp_temp = BitmapFactory.decodeStream(istr);
				istr.close();
				bmp = Bitmap.createScaledBitmap(bmp_temp, bmp_temp.getWidth() * minSide / FameImg.minSize - 1, bmp_temp.getHeight() * minSide / FameImg.minSize - 1, false);
				bmp_temp.recycle();			
			}
			
		} catch (IOException e) {			
			// asset could not be opened: no bitmap
		}

		return bmp;
		
	}

	/**
	 * On failure it returns false and leaves earlier rectangles in place. dx2 and dy2 are never
	 * assigned in this class, so unless a subclass sets them the anchored point becomes the
	 * image's top-left corner.
	 */
	public boolean load() {
		picBmp = loadBmpFromAsset(picName);		

		boolean bmp_not_null = false;
		
		if ( picBmp != null) {
			width = picBmp.getWidth();
			high = picBmp.getHeight();
		
			imgRectSrc = new Rect(0,0,width,high);
			imgRectDst = new Rect(x + dx + dx2, y + dy + dy2,
				x	+ dx + dx2 + width, y + dy + dy2 + high);
			
			bmp_not_null = true;
		}
		return bmp_not_null;
	}

	public void free() {
		if (picBmp != null) {
			picBmp.recycle();
			picBmp = null;
		}
	}
}
