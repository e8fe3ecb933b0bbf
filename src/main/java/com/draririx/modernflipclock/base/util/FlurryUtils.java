/*
 * Thin static wrappers that start and end a Flurry analytics session, reading the API key from a
 * string resource.
 */
package com.draririx.modernflipclock.base.util;

import android.content.Context;

import com.flurry.android.FlurryAgent;

public class FlurryUtils {

	public static final void onStartSession(Context context, int flurryApiKeyResId) {
		FlurryAgent.onStartSession(context, context.getString(flurryApiKeyResId));
	}

	public static final void onEndSession(Context context) {
		FlurryAgent.onEndSession(context);
	}

}
