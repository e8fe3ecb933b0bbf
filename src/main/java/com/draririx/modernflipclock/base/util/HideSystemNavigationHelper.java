package com.draririx.modernflipclock.base.util;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

/**
 * Helper which hides system UI (system bar and navigation) handling the cases
 * when user touches the screen and when it is necessary to refresh the clock
 * view
 * This work for API >=14 - for API < 14 does nothing
 */
public class HideSystemNavigationHelper {

	/**
	 * Hide navigation after this delay after the UI is visible
	 */
	private static final long HIDE_NAVIGATION_AFTER = 5000;

	private View view;
	private Runnable hideNavigationRunnable = new Runnable() {

		@Override
		public void run() {
			hideNavigation(false);
		}
	};
	/**
	 * True while a finger is down or moving, so a system UI visibility change during a touch does
	 * not schedule hiding.
	 */
	private boolean preventFromHidingNavigation;

	/**
	 * Stores the view and, on API >= 14, hides the navigation again after a
	 * delay whenever the system UI becomes visible
	 * 
	 * @param view
	 * @see #hideNavigationAfterDelay()
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void onViewCreated(View view) {
		this.view = view;
		if (view == null) {
			return;
		}
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			view.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {

				@Override
				public void onSystemUiVisibilityChange(int visibility) {
					// Only the fully visible state schedules re-hiding, after
					// HIDE_NAVIGATION_AFTER ms.
					if (visibility == View.SYSTEM_UI_FLAG_VISIBLE && !preventFromHidingNavigation) {
						hideNavigationAfterDelay();
					}
				}
			});
		}
	}

	/**
	 * Should be called on activity onStart
	 */
	public void onStart() {
		hideNavigation(false);
	}

	/**
	 * Should be caller on activity onStop
	 */
	public void onStop() {
		removeCallbacks();
	}

	/**
	 * Removes the pending callback which hides the UI
	 */
	public void removeCallbacks() {
		if (view != null) {
			view.removeCallbacks(hideNavigationRunnable);
		}
	}

	/**
	 * Performs refresh
	 */
	public void onClockRefresh(boolean fadeInMode) {
		// Fade-in mode only adds the low profile flag and keeps the current flags, so the
		// navigation is not hidden and no delayed hide is scheduled.
		hideNavigation(true);
		if (!fadeInMode) {
			hideNavigationAfterDelay();
		}
	}

	/**
	 * Handles the touch event
	 */
	public void handleTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_MOVE:
		case MotionEvent.ACTION_DOWN: {
			// Pending hides are cancelled while the user touches the screen; ACTION_UP or
			// ACTION_CANCEL schedules a hide again.
			preventFromHidingNavigation = true;
			removeCallbacks();
			break;
		}
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP: {
			preventFromHidingNavigation = false;
			hideNavigationAfterDelay();
			break;
		}

		}
	}

	/**
	 * Hide the navigation after the delay specified by
	 * {@link #HIDE_NAVIGATION_AFTER} constant
	 */
	public void hideNavigationAfterDelay() {
		if (view != null) {
			// The same runnable may be posted more than once; each posted copy runs separately
			// unless removeCallbacks clears them.
			view.postDelayed(hideNavigationRunnable, HIDE_NAVIGATION_AFTER);
		}
	}


	/**
	 * Hides the navigation. If fadeInMode is true, only the low profile flag is
	 * added to the current visibility; otherwise the UI is set to low profile
	 * with hidden navigation. Does nothing below API 14.
	 * 
	 * @param fadeInMode
	 */
	public void hideNavigation(boolean fadeInMode) {
		if (view != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			int visibility;
			if (fadeInMode) {
				visibility = view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LOW_PROFILE;
			} else {
				// Replaces all current flags with low profile and hidden navigation.
				visibility = View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
			}
			view.setSystemUiVisibility(visibility);
		}
	}
}
