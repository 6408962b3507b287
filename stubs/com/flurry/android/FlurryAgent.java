// Replacement for the Flurry analytics agent, which can't be had here: it writes each session's
// start and end and each event with its parameters to Android's log.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class FlurryAgent {
    static final String TAG = "FlurryAgent";

    private FlurryAgent() {
    }

    public static void onStartSession(Context context, String apiKey) {
        Log.i(TAG, "session start " + context.getPackageName());
    }

    public static void onEndSession(Context context) {
        Log.i(TAG, "session end " + context.getPackageName());
    }

    public static void logEvent(String eventId) {
        Log.i(TAG, "event " + eventId);
    }

    public static void logEvent(String eventId, Map<String, String> parameters) {
        Log.i(TAG, "event " + eventId + " " + parameters);
    }
}
