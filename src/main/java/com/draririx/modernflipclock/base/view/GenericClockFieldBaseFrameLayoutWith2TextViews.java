/*
 * Holds two full-size text views stacked in one frame for a single clock field, one for the value
 * now shown and one for the next value. Subclasses put values into them through
 * refreshTimeInSubviewPrivate and use isAnimating to track a running transition.
 */
package com.draririx.modernflipclock.base.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class GenericClockFieldBaseFrameLayoutWith2TextViews extends FrameLayout {

  /**
   * Currently shown value
   */
  protected TextView currentValueView;
  /**
   * New value for next refresh
   */
  protected TextView newValueView;
  /**
   * Whether an animation is running
   */
  protected boolean isAnimating;

  public GenericClockFieldBaseFrameLayoutWith2TextViews(Context context, AttributeSet attrs,
      int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  public GenericClockFieldBaseFrameLayoutWith2TextViews(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public GenericClockFieldBaseFrameLayoutWith2TextViews(Context context) {
    super(context);
    init();
  }

  /**
   * newValueView is added second, so it draws above currentValueView.
   */
  private void init() {
    currentValueView = new GenericClockFieldBaseTextView(getContext());
    newValueView = new GenericClockFieldBaseTextView(getContext());

    addView(currentValueView, new LayoutParams(
      LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    addView(newValueView, new LayoutParams(
      LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
  }

  /**
   * Both views get the same bold typeface, so switching between them keeps the same look.
   */
  public void setIsHoursType() {
    currentValueView.setTypeface(Typeface.DEFAULT_BOLD);
    newValueView.setTypeface(Typeface.DEFAULT_BOLD);
  }

  protected abstract void refreshTimeInSubviewPrivate(TextView view, int value, String valueString);
}
