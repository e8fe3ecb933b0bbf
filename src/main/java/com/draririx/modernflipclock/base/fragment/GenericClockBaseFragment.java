/*
 * Owns the clock view and ties it to the screen lifecycle: ClockWatchfaceUtils picks the view for
 * the host activity, and the view refreshes between onStart and onStop. The data-provider and
 * overflow callbacks are taken from the activity in onAttach, which runs before the view is built,
 * and are passed to each new view. One HideSystemNavigationHelper serves every view and receives
 * the view, clock refreshes, lifecycle calls and the touches the activity forwards.
 */
package com.draririx.modernflipclock.base.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.app.SherlockFragment;
import com.draririx.modernflipclock.base.util.ClockWatchfaceUtils;
import com.draririx.modernflipclock.base.util.HideSystemNavigationHelper;
import com.draririx.modernflipclock.base.view.GenericClockBaseView;

public class GenericClockBaseFragment extends SherlockFragment {

    private GenericClockBaseView genericClockView;
    private GenericClockBaseView.GenericClockCustomDataProvider genericClockCustomDataProvider;
    private GenericClockBaseView.OnOverflowButtonClickedListener onOverflowButtonClickedListener;
    private HideSystemNavigationHelper hideSystemNavigationHelper = new HideSystemNavigationHelper();

    public GenericClockBaseFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Each callback is optional; if the activity lacks the interface the field stays null, and
        // the view receives that null.
        if (activity instanceof GenericClockBaseView.GenericClockCustomDataProvider) {
            genericClockCustomDataProvider = (GenericClockBaseView.GenericClockCustomDataProvider) activity;
        }

        if (activity instanceof GenericClockBaseView.OnOverflowButtonClickedListener) {
            onOverflowButtonClickedListener = (GenericClockBaseView.OnOverflowButtonClickedListener) activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.genericClockView = setupNewGenericClockView();
        return this.genericClockView;
    }

    private GenericClockBaseView setupNewGenericClockView() {

        GenericClockBaseView genericClockView = ClockWatchfaceUtils.getSelectedClockView(getActivity());

        genericClockView.setOnGenericClockRefreshListener(new GenericClockBaseView.OnGenericClockRefreshListener() {

            @Override
            public void onRefreshed(boolean isSeconds) {
                // The helper gets every refresh, together with whether it is a one-second tick.
                hideSystemNavigationHelper.onClockRefresh(isSeconds);
            }
        });
        genericClockView.setGenericClockCustomDataProvider(genericClockCustomDataProvider);
        genericClockView.setOnOverflowButtonClickedListener(onOverflowButtonClickedListener);

        // The helper is told about each new view, including views built by resetGenericClockView.
        hideSystemNavigationHelper.onViewCreated(genericClockView);

        return genericClockView;
    }

    /**
     * Replaces the clock view with a newly built one, and does nothing while the fragment has no
     * view.
     */
    public void resetGenericClockView() {
        if (getView() != null) {
            ((ViewGroup) getView()).removeView(genericClockView);
            this.genericClockView = setupNewGenericClockView();
            ((ViewGroup) getView()).addView(this.genericClockView);
            // onStart only starts the view that exists at that time, so a view added later has to
            // be started here.
            this.genericClockView.onStartRefreshing();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        genericClockView.onStartRefreshing();
        hideSystemNavigationHelper.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Stops the view's refreshing while the fragment is stopped, matching the start in
        // onStart.
        genericClockView.onStopRefreshing();
        hideSystemNavigationHelper.onStop();
    }

    public void handleOnTouchEvent(MotionEvent event) {
        hideSystemNavigationHelper.handleTouchEvent(event);
    }
}
