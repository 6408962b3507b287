/*
 * Shares the current painting to Facebook in three stages: a preview dialog with an editable
 * caption, a login that asks for publish permissions, and a photo upload with that caption.
 * postImage marks auth as in progress and shows the dialog. The Post button then copies the main
 * bitmap into tempImg and starts authorization, and success leads to onAuthComplit2, which uploads
 * tempImg. Progress is reported only through the inherited authState and postState fields, which
 * the callbacks here assign directly rather than through the guarded setters. postDialogStart must
 * run before authorization, since the caption is read from its dialogView.
 */
package com.pelnerel.social;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.android.Facebook;
import com.flurry.android.FlurryAgent;
import com.pelnerel.drawemfeel.R;
import com.pelnerel.main.FameActivity;
import com.pelnerel.main.FameSurfaceView;
import com.pelnerel.physics.graphics.FameSpaceVizualization;

import java.util.ArrayList;
import java.util.Timer;

public class FameSocialFacebook extends FameSocialState {
	/**
	 * Static, so it is shared by all instances; it holds the bitmap taken when Post is pressed
	 * until the upload reads it, and it is recycled before being replaced on the next press.
	 */
	static Bitmap tempImg=null;
	
	/**
	 * authFacebook2 copies these entries by index, so a new entry here is not requested unless it
	 * is also added there.
	 */
	static final String[] FACEBOOK_PERMISSIONS =
	            new String[] {"publish_actions","user_photos","publish_stream"};

	Facebook facebook=null;
	
	private SharedPreferences mPrefs;
	
	TextView textView;
	Timer socialTimer = new Timer();
	private View dialogView;
	private AlertDialog alertDialog;
	
	Activity activity;
	
	public FameSocialFacebook(Activity activity1) {
		activity=activity1;
	}

	public void postImage(){
		// Auth counts as in progress while the user is still editing the caption, so getState
		// reports in progress from this call onward.
		this.authState=ProcessState.TASK_IN_PROGRESS;
		
		// postDialogStart posts its own runnable as well, so the dialog is built on a later pass
		// of the main handler.
		FameActivity.mainThreadFameHandler.post(new Runnable(){
			@Override
			public void run() {
				postDialogStart();
			}
		});
	}
	
	//starts facebook authorization
	void initFacebook2(){
		this.authFacebook2();
	} 
	
	private void authFacebook2() {
		ArrayList<String>permissions_list = new ArrayList<String>();
		permissions_list.add(FACEBOOK_PERMISSIONS[0]);
		permissions_list.add(FACEBOOK_PERMISSIONS[1]);
		permissions_list.add(FACEBOOK_PERMISSIONS[2]);
		
		// Session lookup and opening run on a new thread, so an already open session reaches
		// onAuthComplit2 from that thread.
		new Thread(new Runnable(){
			@Override
			public void run() {
				Session session = Session.getActiveSession();
				
				// A session that is already open skips login and goes straight to posting.
				if(session!=null && session.isOpened()){
					authState=ProcessState.TASK_DONE;
					onAuthComplit2();
				}else{
					// The new session is made the active one before opening, so
					// postImageToAppAlbum2 finds it through Session.getActiveSession().
					Session.Builder sessionBuilder = new Session.Builder(FameActivity.getFameActivity());
			    	sessionBuilder.setApplicationId("YOUR_FACEBOOK_APP_ID");
			    	session = sessionBuilder.build();
			    	Session.OpenRequest openRequest = new Session.OpenRequest(FameActivity.getFameActivity());
			        Session.setActiveSession(session);
			        session.openForPublish(openRequest.setCallback(new Session.StatusCallback() {
			        	
						@Override
						public void call(Session session1,SessionState state1, Exception exception1) {
							// OPENING keeps auth in progress, both closed states fail, and the
							// created and opened states all count as done.
							if(state1==SessionState.OPENING)authState=ProcessState.TASK_IN_PROGRESS;
							else if(state1==SessionState.CLOSED)authState=ProcessState.TASK_FAILED;
							else if(state1==SessionState.CLOSED_LOGIN_FAILED)authState=ProcessState.TASK_FAILED;
							else if(state1==SessionState.CREATED)authState=ProcessState.TASK_DONE;
							else if(state1==SessionState.CREATED_TOKEN_LOADED)authState=ProcessState.TASK_DONE;
							else if(state1==SessionState.OPENED)authState=ProcessState.TASK_DONE;
							else if(state1==SessionState.OPENED_TOKEN_UPDATED)authState=ProcessState.TASK_DONE;
			                // An exception overrides the mapped state with failure. An opened
			                // session then overrides that again, so an open session always ends as
			                // done, and the first time it opens it goes on to the post.
			                if(exception1!=null){
			                	authState= ProcessState.TASK_FAILED;
			                }
			                if(session1!=null && session1.isOpened()){
			                	authState= ProcessState.TASK_DONE;  	
								// Later callbacks, such as a token update, find postState already
								// in progress or finished and do not upload again.
								if(postState==ProcessState.TASK_NOT_STARTED)
									onAuthComplit2();
			                }
						}
					}).setPermissions(permissions_list));
				}
			}
		}).start();
	    
	}
	
	private void onAuthComplit2(){
		// Set before the upload, so getState stays in progress until the request callback reports
		// back.
		postState=ProcessState.TASK_IN_PROGRESS;
		
		// dialogView comes from postDialogStart; without that dialog this lookup has no view to
		// read.
		TextView textToPost=(TextView) dialogView.findViewById(R.id.editText1);
		String text=textToPost.getText().toString();
		
		// Math.random returns a value in [0, 1), so on average about three posts in ten get the
		// link, and never when the caption already contains it.
		if(Math.random()<0.3 && !text.contains("paintshare.example")){
			//ok, post with url
			text+="\nhttp://paintshare.example";
		}
		
		postImageToAppAlbum2(tempImg, text);
	}
	
	public void postImageToAppAlbum2(Bitmap img, String text) {
		Request request=Request.newUploadPhotoRequest(Session.getActiveSession(), img
				, new Request.Callback() {
			// The error check runs second, so a response with both a graph object and an error
			// ends as failed; a null response leaves postState in progress.
			@Override public void onCompleted(Response response) {
				if (response != null) {
					if (response.getGraphObject() != null) {
						postState = ProcessState.TASK_DONE;
					}
					if (response.getError() != null) {
						postState = ProcessState.TASK_FAILED;
					}
				}
			}
		});
		
	    // The caption travels as the photo's "message" parameter.
	    Bundle parameters = request.getParameters();
	    parameters.putString("message", text);
	    request.setParameters(parameters);
	    
	    // The request is started from the main handler because this method can be reached from the
	    // background auth thread.
	    FameActivity.mainThreadFameHandler.post(new Runnable(){
			public void run(){
				request.executeAsync();
			}
		});
	}
	
	public void postDialogStart(){
		FameActivity.mainThreadFameHandler.post(new Runnable(){
			public void run(){
				  AlertDialog.Builder alertDialogBuilder = 
						  new AlertDialog.Builder(FameActivity.getFameActivity());
	 
				  LayoutInflater inflater = FameActivity.getFameActivity().getLayoutInflater();
				  dialogView = inflater.inflate(R.layout.social_post_facebook_dialog, null);
				  
				  Button cancelButton=(Button)dialogView.findViewById(R.id.button1);
				  		   
				  ImageView imgToPost=(ImageView)dialogView.findViewById(R.id.imageView2);
				  
				  // The preview is a square of half the shorter surface side, e.g. 1080 by 1920
				  // gives 540 by 540, so a non-square image is squeezed.
				  int imgSize=(int)(0.5*Math.min(FameSurfaceView.getFameX(),
						FameSurfaceView.getFameY()));
				  
				  Bitmap previewBmp = Bitmap.createScaledBitmap(FameSpaceVizualization.mainBMP
						  , imgSize, imgSize, true);
				  imgToPost.setImageBitmap(previewBmp);
				  
				  TextView textToPost=(TextView) dialogView.findViewById(R.id.editText1);
				  textToPost.setText(getPostText());
				  
				  cancelButton.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
						
							FlurryAgent.logEvent("Facebook post dialog cancel");
							FameActivity.mainThreadFameHandler.post(new Runnable(){
								public void run(){
									// Calling cancel() also fires the OnCancelListener set below.
									postState=ProcessState.TASK_NOT_STARTED;
									authState=ProcessState.TASK_NOT_STARTED;
									alertDialog.cancel();
								}
							});
						}
					});
				  
				  Button postButton=(Button)dialogView.findViewById(R.id.button2);		    
				  postButton.setOnClickListener(new View.OnClickListener() {
					  public void onClick(View v) {
							FlurryAgent.logEvent("Facebook post dialog post");
							
							// The previous upload bitmap is recycled first, so at most one is held
							// across presses.
							if(tempImg!=null){
								tempImg.recycle();
								tempImg=null;
							}
							tempImg=Bitmap.createBitmap(FameSpaceVizualization.mainBMP);
							FameActivity.getFameActivity().runOnUiThread(new Runnable(){
								public void run(){
									initFacebook2();
								}
							});
							// dismiss(), unlike cancel(), does not call the OnCancelListener, so
							// auth stays in progress while login runs.
							alertDialog.dismiss();
					  }
				  });
				  
				  alertDialogBuilder.setView(dialogView);
				  
				  alertDialog = alertDialogBuilder.create();
		
				  alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
					  
				         public void onCancel(DialogInterface dialog) {
							FlurryAgent.logEvent("Facebook post dialog cancel");
							  
					    	 FameActivity.mainThreadFameHandler.post(new Runnable(){
									public void run(){
										// Closing the dialog without a post, by Cancel or by the
										// back key, resets both states.
										postState=ProcessState.TASK_NOT_STARTED;
										authState=ProcessState.TASK_NOT_STARTED;
										alertDialog.dismiss();
									}
							});
					    	 
				         }
				    });
				   
				  alertDialog.show();
			}
		});
	}
	
	/**
	 * The caption field starts with this shared Facebook text, which the user can edit before
	 * posting.
	 */
	String getPostText(){
		return SocialShare.getPostTextFacebook();
	}
}
