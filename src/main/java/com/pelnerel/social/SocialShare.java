package com.pelnerel.social;

import android.app.Activity;

import com.facebook.Session;

/**
 * Holds the activity's Facebook and Twitter sharers and the score that their posts tell of.
 */
public class SocialShare {
	public static int score = 0;

	private FameSocialFacebook facebook;
	private FameSocialTwitter twitter;

	public SocialShare(Activity activity) {
		facebook = new FameSocialFacebook(activity);
		twitter = new FameSocialTwitter(activity);
	}

	public FameSocialFacebook getFacebook() {
		return facebook;
	}

	public FameSocialTwitter getTwitter() {
		return twitter;
	}

	// drops the active Facebook session and its token, so the next post signs in again
	public void clearFacebook() {
		Session session = Session.getActiveSession();
		if (session != null) {
			session.closeAndClearTokenInformation();
		}
	}

	public static String getPostTextFacebook() {
		return "I painted " + score + " points in extreme mode!";
	}
}
