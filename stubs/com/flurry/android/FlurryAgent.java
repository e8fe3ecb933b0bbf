/*
 * Stand-in for the Flurry analytics SDK, which is not served in a version with these calls: it
 * sends nothing and only logs each session's start and end.
 */
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public final class FlurryAgent {

    private static final String TAG = "FlurryAgent";

    private FlurryAgent() {
    }

    /**
     * Only logs; Flurry's SDK starts an analytics session.
     */
    public static void onStartSession(Context context, String apiKey) {
        Log.i(TAG, "session started for " + context.getClass().getName() + " with key " + apiKey);
    }

    public static void onEndSession(Context context) {
        Log.i(TAG, "session ended for " + context.getClass().getName());
    }
}
