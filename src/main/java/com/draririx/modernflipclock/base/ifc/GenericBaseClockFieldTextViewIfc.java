/*
 * Layout-params, hours-type and touch-listener calls that a clock field view must offer.
 */
package com.draririx.modernflipclock.base.ifc;

import android.view.View;
import android.view.ViewGroup;

public interface GenericBaseClockFieldTextViewIfc {

    void setLayoutParams(ViewGroup.LayoutParams layoutParams);

    void setIsHoursType();

    ViewGroup.LayoutParams getLayoutParams();

    void setOnTouchListener(View.OnTouchListener onTouchListener);
}
