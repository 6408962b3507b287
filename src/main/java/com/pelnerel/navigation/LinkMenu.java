/*
 * Shows a screen of social-link buttons and a home button, plus two images, over a translucent
 * black fill. Each update hit-tests the buttons. The home button returns START_MENU, and a link
 * button opens its web address in an external activity. Otherwise the method returns LINK_MENU, so
 * the caller keeps this screen. setSize must run before load, since setSize creates the two images
 * that load and free call without a null check. frameBitmap renders the same draw3 output into an
 * offscreen bitmap.
 */
package com.pelnerel.navigation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;

import com.pelnerel.auxiliary.FameMessage;
import com.pelnerel.fameui.FameButton;
import com.pelnerel.fameui.FameImg;
import com.pelnerel.main.IFameUpdatable;

public class LinkMenu extends FameMenu implements IFameUpdatable {
	static final String linkFacebook1 = "http://www.facebook.com/examplestudio"; 
	static final String linkFacebook2 = "http://www.facebook.com/examplegroup"; 
	static final String linkTwitter1 = "https://twitter.com/examplestudio"; 
	static final String linkTwitter2 = "https://twitter.com/example_group"; 	
	
	
    FameButton startMenuButton; 
    FameButton facebookButton1; 
    FameButton facebookButton2; 
    FameButton twitterButton1; 
    FameButton twitterButton2; 
    FameImg imgNaxty; 
    FameImg imgPelnerel; 
    private FameMessage NextState;
            		
	public LinkMenu(Context context) {
		 super(context);
		 initButtons();		
	}
	
	public LinkMenu(Context context, Bitmap bmp) {
		super(context);	
		setBMP(bmp);
		initButtons();				
	}

	/**
	 * Hands the address to whatever activity handles ACTION_VIEW, with NEW_TASK set so
	 * startActivity can be called from a non-activity context. Any exception from parsing or from
	 * starting the activity is swallowed, so a failed open leaves the menu unchanged.
	 */
	private void goLink(String linkStr){
		try {
	      		Intent i = new Intent(Intent.ACTION_VIEW);
	            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	            i.setData(Uri.parse(linkStr));
	            context.startActivity(i);    		
    	} catch (Exception e) {	}
	}
	
	private void initButtons() {	
		// Positions use the inherited xSize and ySize as they are at construction; setSize later
		// passes the new size to setCoordinates on each button.
		startMenuButton = new FameButton(xSize, ySize,  150, 150, 170,192, "home_s.png", 0); 
		facebookButton1 = new FameButton(xSize, ySize,  150, 400, 170,192, "facebook_s.png", 0); 		
		facebookButton2 = new FameButton(xSize, ySize,  150, 700, 170,192, "facebook_s.png", 0); 				
		twitterButton1 = new FameButton(xSize, ySize,  850, 400, 170,192, "twitter_s.png", 0); 
		twitterButton2 = new FameButton(xSize, ySize,  850, 700, 170,192, "twitter_s.png", 0); 
	}	
	
	@Override
	public FameMessage update(float dt, float touchX, float touchY) {
		NextState = update2( dt, touchX, touchY);
		return NextState;  	
	}
	
	public FameMessage update2(float dt, float touchX, float touchY) {
		
		// The home button is tested first and returns at once, so a touch on it skips the link
		// checks.
		if(startMenuButton.ifTouched(touchX, touchY)) {
			return FameMessage.START_MENU;
		}

		// The link checks are independent ifs with no return, so each hit opens its link and the
		// screen stays LINK_MENU.
		if(facebookButton1.ifTouched(touchX, touchY)) 
			goLink( linkFacebook1);
		if(facebookButton2.ifTouched(touchX, touchY)) 
				goLink( linkFacebook2);	
		if(twitterButton1.ifTouched(touchX, touchY)) 
			goLink( linkTwitter1);				
		if(twitterButton2.ifTouched(touchX, touchY)) 
			goLink( linkTwitter2);	
		
		return FameMessage.LINK_MENU; 
	}
	
	@Override
	public void draw3(Canvas canvas)
	{		 
		// Alpha 200 black dims what is already on the canvas rather than covering it fully.
		canvas.drawARGB(200, 0, 0, 0);			
        startMenuButton.draw(canvas);
        facebookButton1.draw(canvas);
        facebookButton2.draw(canvas);
        twitterButton1.draw(canvas);
        twitterButton2.draw(canvas);
        // The images exist only after setSize has run, hence the null checks.
        if(imgNaxty != null)
        	imgNaxty.draw(canvas);
        if(imgPelnerel != null)
        	imgPelnerel.draw(canvas);
	 
	}
	
	public void setBMP(Bitmap bmp) {
		this.bmp = bmp;
	}
	
	@Override
	public void setSize(int XSize, int YSize){
		super.setSize(XSize, YSize);	
		startMenuButton.setCoordinates(XSize, YSize);
		facebookButton1.setCoordinates(XSize, YSize);
		facebookButton2.setCoordinates(XSize, YSize);		
		twitterButton1.setCoordinates(XSize, YSize);
		twitterButton2.setCoordinates(XSize, YSize);		
		// The images are rebuilt on each size change, and load calls load on whichever pair is
		// current, so load must follow setSize.
		imgNaxty = new FameImg(XSize, YSize, 500, 400, "naxty.png");
		imgPelnerel = new FameImg(XSize, YSize, 500, 700, "pelnerel.png");
	}
	
	@Override
	public Bitmap frameBitmap() {
		// RGB_565 has no alpha channel, so the offscreen copy is opaque; createBitmap needs xSize
		// and ySize to be positive.
		Bitmap tempBMP = Bitmap.createBitmap(xSize, ySize, Bitmap.Config.RGB_565);
		Canvas tempCanvas = new Canvas(tempBMP);
    	draw3(tempCanvas);    	
    	return tempBMP;
	}
	
	public boolean load() {
		startMenuButton.load();
		facebookButton1.load();
		facebookButton2.load();
		twitterButton1.load();
		twitterButton2.load();
		imgNaxty.load();
		imgPelnerel.load();
		return true;
	}
	
	public void free(){
		startMenuButton.free();		
		facebookButton1.free();
		facebookButton2.free();		
		twitterButton1.free();
		twitterButton2.free();	
		imgNaxty.free();	
		imgPelnerel.free();		
	}
}
