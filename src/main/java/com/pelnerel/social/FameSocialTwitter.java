package com.pelnerel.social;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.pelnerel.main.FameActivity;
import com.pelnerel.physics.graphics.FameSpaceVizualization;

/**
 * Hands the painted picture and the post text to the Twitter app, which holds the account.
 */
public class FameSocialTwitter extends FameSocialState {
	static final String TWITTER_PACKAGE = "com.twitter.android";

	Activity activity;

	public FameSocialTwitter(Activity activity1) {
		activity = activity1;
	}

	public void postImage() {
		// The result comes later on the main thread, as for Facebook.
		this.authState = ProcessState.TASK_IN_PROGRESS;

		FameActivity.mainThreadFameHandler.post(new Runnable() {
			@Override
			public void run() {
				sendToTwitter();
			}
		});
	}

	private void sendToTwitter() {
		// insertImage answers null when the picture cannot be written
		String imagePath = MediaStore.Images.Media.insertImage(activity.getContentResolver(),
				FameSpaceVizualization.mainBMP, "paint", SocialShare.getPostTextFacebook());
		if (imagePath == null) {
			authState = ProcessState.TASK_FAILED;
			postState = ProcessState.TASK_FAILED;
			return;
		}

		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/*");
		intent.setPackage(TWITTER_PACKAGE);
		intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(imagePath));
		intent.putExtra(Intent.EXTRA_TEXT, SocialShare.getPostTextFacebook());
		try {
			activity.startActivity(intent);
			authState = ProcessState.TASK_DONE;
			postState = ProcessState.TASK_DONE;
		} catch (ActivityNotFoundException e) {
			authState = ProcessState.TASK_FAILED;
			postState = ProcessState.TASK_FAILED;
		}
	}
}
