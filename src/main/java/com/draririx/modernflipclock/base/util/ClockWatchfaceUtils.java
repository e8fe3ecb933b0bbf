/*
 * Maps the watch face id saved by the settings screen to a new clock view for a given context.
 */
package com.draririx.modernflipclock.base.util;

import android.content.Context;

import com.draririx.modernflipclock.base.activity.SettingsActivity;
import com.draririx.modernflipclock.base.view.GenericClockBaseView;
import com.draririx.modernflipclock.base.view.watchface.ModernFadeInClockBaseView;
import com.draririx.modernflipclock.base.view.watchface.ModernFlipClockBaseView;
import com.draririx.modernflipclock.base.view.watchface.ModernUiWin8ClockBaseView;

public class ClockWatchfaceUtils {

	/**
	 * @param context
	 * @return {@link GenericClockBaseView} according to watch face stored in
	 *         preferences. If there is no preference saved, returns default
	 *         {@link ModernFlipClockBaseView}
	 */
	public static GenericClockBaseView getSelectedClockView(Context context) {
		GenericClockBaseView clockView;
		int watchfaceId = SettingsActivity.getWatchfaceId(context);
		// Ids 0, 1 and 2 pick ModernFlipClockBaseView, ModernUiWin8ClockBaseView and
		// ModernFadeInClockBaseView. Any other id, for example 7 or -1, falls back to the flip
		// face, the same as id 0.
		switch (watchfaceId) {
		case 0: {
			clockView = new ModernFlipClockBaseView(context);
			break;
		}
		case 1: {
			clockView = new ModernUiWin8ClockBaseView(context);
			break;
		}
		case 2: {
			clockView = new ModernFadeInClockBaseView(context);
			break;
		}
		default: {
			clockView = new ModernFlipClockBaseView(context);
			break;
		}

		}

		return clockView;

	}

	/**
	 * Daydream uses the same choice as the app. A new view is built on each call, so the caller
	 * owns it and must wire it up.
	 */
	public static GenericClockBaseView getSelectedClockViewForDaydream(Context context) {
		return getSelectedClockView(context);
	}
}
