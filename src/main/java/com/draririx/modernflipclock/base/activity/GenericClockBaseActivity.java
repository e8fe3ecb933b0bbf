/*
 * Hosts the clock fragment: onCreate sets the layout, then finds the fragment inside it by id, and
 * later calls reach it through that field. Touch events go to the fragment before normal handling,
 * and resetGenericClockView asks it to rebuild its clock view. Subclasses can swap the layout and
 * fragment id by overriding the two getters.
 */
package com.draririx.modernflipclock.base.activity;

import android.os.Bundle;
import android.view.MotionEvent;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.draririx.modernflipclock.base.R;
import com.draririx.modernflipclock.base.fragment.GenericClockBaseFragment;

public class GenericClockBaseActivity extends SherlockFragmentActivity {

    protected GenericClockBaseFragment genericClockFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        resetContentView();
        // This must follow resetContentView, since the fragment comes from the layout that call
        // sets.
        genericClockFragment = (GenericClockBaseFragment) getSupportFragmentManager().findFragmentById(getGenericClockFragmentResId());
    }

    protected int getContentViewResId() {
        return R.layout.generic_clock_base_activity;
    }

    protected int getGenericClockFragmentResId() {
        return R.id.genericClockFragment;
    }

    protected void resetContentView() {
        setContentView(getContentViewResId());
    }

    protected void resetGenericClockView() {
        if (genericClockFragment != null) {
            genericClockFragment.resetGenericClockView();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        genericClockFragment.handleOnTouchEvent(event);
        return super.onTouchEvent(event);
    }
}
