/*
 * Fits one line of text into a box and draws it on an Android Canvas. setCoor centers a square
 * whose side is the shorter screen dimension and maps virtual coordinates in thousandths of that
 * side. The box width and height are used as pixels. setWidthAndHeight measures the text at size
 * 72, picks the tighter side and scales the font from that measurement, then sets dx_font and
 * dy_font for alignment. Alignment changes apply at the next refit through setText or
 * setCoordinates.
 */
package com.pelnerel.fameui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.pelnerel.auxiliary.TextAlign;

public class FameText {
	// VISUAL COMPONENT VARIABLES
	public float x, y;
	protected int dx, dy;
	protected int xVirtCoor = 0, yVirtCoor = 0; // virtual coordinates
	protected float pxWidth = 0, pxHeight = 0; // real width and height
	protected Paint textPaint;
	private int minSide;
	Rect testRect;
	/**
	 * When non-zero, the text is measured as this many W characters, so changing the content does
	 * not change the font size.
	 */
	private int textStaticLength = 0;
	private int dx_font;
	private int dy_font;
	private TextAlign textAlignVertical;
	private TextAlign textAlignHorizontal;
	float newFontSize = 0;

	// INTERNAL COMPONENT VARIABLES & DATA
	protected String text;

	// METHODS
	public FameText(int xMaxSize, int yMaxSize, int xVirtCoor, int yVirtCoor,
			int widthVirt, int heightVirt, int textLength, Typeface typeface) {
		textPaint = new Paint();
		text = "";
		textAlignVertical = TextAlign.CENTER;
		textAlignHorizontal = TextAlign.CENTER;
		this.xVirtCoor = xVirtCoor;
		this.yVirtCoor = yVirtCoor;
		textPaint.setARGB(255, 255, 255, 255); // white default color
		textPaint.setTypeface(typeface);
		textPaint.setAntiAlias(true);
		setTextStaticLength(textLength);
		init(xMaxSize, yMaxSize);
		setWidthAndHeight(widthVirt, heightVirt);
	}

	public void setTextAlignVertical(TextAlign align) {
		textAlignVertical = align;
	}

	public void setTextAlignHorizontal(TextAlign align) {
		textAlignHorizontal = align;
	}

	private void init(int xMaxSize, int yMaxSize) {
		setCoor(xMaxSize, yMaxSize);
	}

	public void setTextStaticLength(int textLength) {
		textStaticLength = textLength;
	}

	public void textStaticLengthClear() {
		textStaticLength = 0;
	}

	protected void setCoor(int xMaxSize, int yMaxSize) {
		dx = dy = 0;
		// The offset centers the square along the longer axis; for a 1080x1920 screen, dy = 420,
		// dx = 0 and minSide = 1080, and xVirtCoor 500 maps to 540.
		if (xMaxSize < yMaxSize) {
			dy = (yMaxSize - xMaxSize) / 2;
			minSide = xMaxSize;
		} else {
			dx = (xMaxSize - yMaxSize) / 2;
			minSide = yMaxSize;
		}
		setXY(minSide * xVirtCoor / 1000, minSide * yVirtCoor / 1000);
	}

	public void setXY(int x, int y) {
		// Treats (x, y) as the box center, with y as the baseline; during construction pxWidth and
		// pxHeight are still 0, so no shift is applied then.
		this.x = x - pxWidth / 2;
		this.y = y + pxHeight / 2;
	}

	public void draw(Canvas canvas) {
		canvas.drawText(text, 0, text.length(), x + dx + dx_font, y + dy + dy_font, textPaint);
	}

	public void setWidthAndHeight(float widthVirt, float heightVirt) {
		pxWidth = widthVirt;
		pxHeight = heightVirt;
		testRect = new Rect((int) (x + dx), (int) (y + dy - pxHeight),
				(int) (x + dx + pxWidth), (int) (y + dy));
		Rect textSize = getText72Size();
		float realHeight72 = textSize.height();
		float realWidth72 = textSize.width();
		// The side whose measured-to-box ratio is larger limits the size; for a 200x50 box and
		// 400x50 text at size 72, 2 > 1, so width decides and the font becomes 72 * 200 / 400 =
		// 36.
		if (realWidth72 / widthVirt > realHeight72
				/ heightVirt)// text width will limit its size(to
										// avoid that text stand outside the
										// rect)
		{
			this.setWidthInPx(widthVirt);
		} else
			this.setHeightInPx(heightVirt);
	}

	public void setWidthInPx(float widthVirt) {
		pxWidth = widthVirt;
		// In width-fit mode horizontal alignment is ignored; a negative dy_font lifts the
		// baseline, so CENTER moves the text up by half the leftover height and TOP by all of it.
		dx_font = 0;
		float realWidth72 = getText72Size().width();
		// scale the font so the measured text fills the given width
		newFontSize = 72 * widthVirt / realWidth72;
		this.textPaint.setTextSize(newFontSize);
		int dynamicGap = (int) ((pxHeight - getTextSize((int) newFontSize).height()) / 2);
		if (textAlignVertical == TextAlign.CENTER) {
			dy_font = -(int) ((pxHeight - getTextSize((int) newFontSize)
					.height()) / 2);
		}
		if (textAlignVertical == TextAlign.TOP) {
			dy_font = -(int) ((pxHeight - getTextSize((int) newFontSize)
					.height()));
		}
		if (textAlignVertical == TextAlign.BOTTOM) {
			dy_font = 0;
		}
	}

	public void setHeightInPx(float heightVirt) {
		pxHeight = heightVirt;
		// In height-fit mode vertical alignment is ignored; dx_font moves the text right by half
		// the leftover width for CENTER or by all of it for RIGHT.
		dy_font = 0;
		float realHeight72 = getText72Size().height();
		// scale the font so the measured text fills the given height
		newFontSize = 72 * heightVirt / realHeight72;
		this.textPaint.setTextSize(newFontSize);
		int dynamicGap = (int) ((pxWidth - getTextSize((int) newFontSize)
				.width()) / 2);
		if (textAlignHorizontal == TextAlign.CENTER) {
			dx_font = dynamicGap;
		}
		if (textAlignHorizontal == TextAlign.RIGHT) {
			dx_font = (int) pxWidth - getTextSize((int) newFontSize).width();
		}
		if (textAlignHorizontal == TextAlign.LEFT) {
			dx_font = 0;
		}
	}

	public Rect getText72Size() {
		return getTextSize(72);
	}

	public Rect getTextSize(int textSize) {
		Paint aTestPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
		aTestPaint.setStyle(Paint.Style.FILL);
		aTestPaint.setTextAlign(Paint.Align.CENTER);
		aTestPaint.setTextSize(textSize);
		Rect real_text_a = new Rect();
		String test_text = "";
		if (textStaticLength != 0) {
			for (int i = 0; i < textStaticLength; i++) {
				test_text += "W";
			}
			aTestPaint.getTextBounds(test_text, 0, test_text.length(),
					real_text_a);
			return real_text_a;
		}
		// An empty text is measured as a single W, so the fitting ratios never come from empty
		// bounds.
		if (text.length() != 0)
			aTestPaint.getTextBounds(text, 0, text.length(), real_text_a);
		else
			aTestPaint.getTextBounds("W", 0, "W".length(), real_text_a);
		return real_text_a;
	}

	public Rect getTextSizeOfCurrentText(String test_text) {
		Paint aTestPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
		aTestPaint.setStyle(Paint.Style.FILL);
		aTestPaint.setTextAlign(Paint.Align.CENTER);
		aTestPaint.setTextSize(this.textPaint.getTextSize());
		Rect real_text_a = new Rect();
		aTestPaint.getTextBounds(test_text, 0, test_text.length(), real_text_a);
		return real_text_a;
	}

	public FameText setText(String newText) {
		text = newText;
		// Refits to the existing box, so each text change recomputes the font size and alignment
		// offsets.
		setWidthAndHeight(pxWidth, pxHeight);
		return this;
	}

	public void setARGB(int alpha, int red, int green, int blue) {
		this.textPaint.setARGB(alpha, red, green, blue);
	}

	public FameText setColor(int color) {
		this.textPaint.setColor(color);
		return this;
	}

	public void setCoordinates(int maxWidth, int maxHeight) {
		// By now pxWidth and pxHeight are set, so setXY centers the box on the virtual point
		// before the refit.
		this.init(maxWidth, maxHeight);
		this.setWidthAndHeight(pxWidth, pxHeight);
	}
}
