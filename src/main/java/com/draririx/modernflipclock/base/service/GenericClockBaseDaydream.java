/*
 * Runs the selected clock face as an interactive, fullscreen screen saver and keeps the system
 * bars hidden while it shows. When the window attaches, refreshLayout builds a new clock view and
 * wires its refresh and touch callbacks into one shared HideSystemNavigationHelper. Starting and
 * stopping the dream then starts and stops both the clock's refreshing and the helper's hiding. A
 * configuration change rebuilds the view and restarts refreshing right away.
 */
package com.draririx.modernflipclock.base.service;

import android.annotation.TargetApi;
import android.content.res.Configuration;
import android.os.Build;
import android.service.dreams.DreamService;
import android.view.MotionEvent;

import com.draririx.modernflipclock.base.R;
import com.draririx.modernflipclock.base.util.ClockWatchfaceUtils;
import com.draririx.modernflipclock.base.util.HideSystemNavigationHelper;
import com.draririx.modernflipclock.base.view.GenericClockBaseView;

/**
 * Daydream service which shows the selected clock watch face
 */

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class GenericClockBaseDaydream extends DreamService implements GenericClockBaseView.OnDispatchTouchEventListener {

	/**
	 * Replaced on every refreshLayout call, so the lifecycle methods below act on the most recent
	 * view.
	 */
	private GenericClockBaseView genericClockView;
	private HideSystemNavigationHelper hideSystemNavigationHelper = new HideSystemNavigationHelper();

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();

		// Interactive mode lets touches reach the view, which passes them on to the helper so the
		// bars can reappear briefly.
		setInteractive(true);
		setFullscreen(true);

		refreshLayout();
	}

	private void refreshLayout() {
		genericClockView = ClockWatchfaceUtils.getSelectedClockViewForDaydream(this);
		genericClockView.setBackgroundResource(R.color.modern_flip_clock_base_activity_background);
		genericClockView.setDaydreamMode();
		// Each clock tick tells the helper to hide the bars again; the flag it passes picks the
		// hiding mode.
		genericClockView.setOnGenericClockRefreshListener(new GenericClockBaseView.OnGenericClockRefreshListener() {

			@Override
			public void onRefreshed(boolean isSeconds) {
				hideSystemNavigationHelper.onClockRefresh(isSeconds);
			}

		});
		genericClockView.setOnDispatchTouchEventListener(this);
		// The helper must get the view before onDreamingStarted, or its hide calls have no view to
		// act on.
		hideSystemNavigationHelper.onViewCreated(genericClockView);
		setContentView(genericClockView);

	}

	@Override
	public void onDreamingStarted() {
		super.onDreamingStarted();

		genericClockView.onStartRefreshing();
		hideSystemNavigationHelper.onStart();
	}

	@Override
	public void onDreamingStopped() {
		super.onDreamingStopped();

		genericClockView.onStopRefreshing();
		hideSystemNavigationHelper.onStop();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// The rebuilt view is not refreshing yet, because refreshLayout only creates and wires it,
		// so refreshing is started here.
		refreshLayout();
		genericClockView.onStartRefreshing();
	}

	@Override
	public void onDispatchTouchEvent(MotionEvent ev) {
		hideSystemNavigationHelper.handleTouchEvent(ev);
	}

}
