/*
 * Shows a hint screen: an optional captured background, a half-dark layer and one OK button. It
 * holds the message to return once that button is touched. setNextState stores the destination and
 * loads the button. Each update returns HINT until the button is touched; the button's resources
 * are then freed and the stored message is returned. frameBitmap renders the same picture into a
 * new off-screen bitmap.
 */
package com.pelnerel.navigation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.pelnerel.auxiliary.FameMessage;
import com.pelnerel.fameui.FameButton;
import com.pelnerel.main.IFameUpdatable;

public class FameHint extends FameMenu implements IFameUpdatable
{
	FameButton buttonOk;

	private FameMessage nextMsg;

	public FameHint(Context context) 
	{
		super(context);
		initButtons();
	}

	public FameHint(Context context, Bitmap bmp)
	{
		super(context);
		setBMP(bmp);
		initButtons();
	}

	private void initButtons()
	{
		buttonOk = new FameButton(xSize, ySize, 500, 550, 900, 771, "share.png", 0);
	}

	public void setNextState(FameMessage msg)
	{
		nextMsg = msg;
		load();
	}

	public FameMessage update(float t, float touchX, float touchY)
	{
		return update2(t, touchX, touchY);
	}

	public FameMessage update2(float t, float touchX, float touchY)
	{
		// This local shadows the field of the same name, so the stored destination is read through
		// this.nextMsg.
		FameMessage nextMsg;

		if(buttonOk.ifTouched(touchX, touchY))
		{
			free();

			// If setNextState was never called, the field still holds its default null, and a
			// touch returns null.
			nextMsg = this.nextMsg;
		}
		else
			nextMsg = FameMessage.HINT;

		return nextMsg;
	}

	public void draw3(Canvas canvas)
	{
		if(bmp != null)
		{
			canvas.drawBitmap(bmp, 0, 0, paint);

		}

		// Alpha 128 black dims whatever was drawn before it, and it is drawn even when no
		// background is set.
		canvas.drawARGB(128, 0, 0, 0);

		buttonOk.draw(canvas);
	}

	public void setSize(int xSize, int ySize)
	{
		super.setSize(xSize, ySize);

		buttonOk.setCoordinates(xSize, ySize);
	}

	public void setBMP(Bitmap bmp)
	{
		this.bmp = bmp;
	}

	@Override
	public Bitmap frameBitmap()
	{
		Bitmap tempBMP = Bitmap.createBitmap(xSize, ySize, Bitmap.Config.RGB_565);
		Canvas tempCanvas = new Canvas(tempBMP);
		draw3(tempCanvas);

		return tempBMP;
	}

	public boolean load()
	{
		buttonOk.load();
		return true;
	}

	public void free()
	{
		buttonOk.free();
	}
}
