package com.draririx.modernflipclock.base.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.draririx.modernflipclock.base.ifc.GenericBaseClockFieldTextViewIfc;

/**
 * Text view of one clock field: two centred digits that fill the square field whatever its size.
 */
public class GenericClockFieldBaseTextView extends TextView implements GenericBaseClockFieldTextViewIfc {

  /**
   * Text size as a part of the field's shorter side; two bold digits stay whole within it.
   */
  private static final float TEXT_SIZE_TO_FIELD_SIZE = 0.6f;

  /**
   * Whether an animation is running
   */
  protected boolean isAnimating;

  public GenericClockFieldBaseTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  public GenericClockFieldBaseTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public GenericClockFieldBaseTextView(Context context) {
    super(context);
    init();
  }

  private void init() {
    setGravity(Gravity.CENTER);
    setTextColor(Color.WHITE);
    // Without font padding the text box holds only the glyph bounds, so Gravity.CENTER centres the
    // digits themselves.
    setIncludeFontPadding(false);
  }

  /**
   * Only this call makes the text bold; fields that never call it keep the default face.
   */
  public void setIsHoursType() {
    setTypeface(Typeface.DEFAULT_BOLD);
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // Sized in pixels from the shorter side on every resize, so an older layout's size never
    // stays; a 240 by 240 field gets 144 px text.
    setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.min(w, h) * TEXT_SIZE_TO_FIELD_SIZE);
  }
}
