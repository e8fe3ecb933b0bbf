/*
 * Shows a flip clock made of three field views for hours, minutes and seconds plus an overflow
 * button, laid out in a row in landscape and a column in portrait. Each constructor calls init,
 * which gets the field views from the subclass through createTimeFieldView. onStartRefreshing
 * draws the current time without animation and waits for the next whole second. From then on, a
 * one-second CountDownTimer loop calls refreshTimeWithAnimation, which flips only the fields whose
 * value changed and then copies the new time into lastTimeState. The loop runs until
 * onStopRefreshing is called. An optional data provider can replace the time source and the flip
 * direction, and listeners receive refresh, touch and overflow-click events.
 */
package com.draririx.modernflipclock.base.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.draririx.modernflipclock.base.R;
import com.draririx.modernflipclock.base.entity.HoursMinutes;
import com.draririx.modernflipclock.base.ifc.GenericBaseClockFieldCustomViewIfc;
import com.draririx.modernflipclock.base.util.ClockUtils;
import com.draririx.modernflipclock.base.util.OnSwipeTouchListener;

public abstract class GenericClockBaseView extends FrameLayout {

  /**
   * These weights set the extent of each field and gap along the long axis, and they sum to 61.
   * For example, a 610 px long axis gives hours 240, gap 30, minutes 240, gap 20 and seconds 80
   * before any scaling.
   */
  private static final float HORIZONTAL_HOUR_VIEW_WEIGHT = 24f;
  private static final float HORIZONTAL_HOUR_MINUTES_SPACE_WEIGHT = 3f;
  private static final float HORIZONTAL_MINUTES_VIEW_WEIGHT = 24f;
  private static final float HORIZONTAL_MINUTES_SECONDS_SPACE_WEIGHT = 2f;
  private static final float HORIZONTAL_SECONDS_VIEW_WEIGHT = 8f;
  private static final float HORIZONTAL_WEIGHT_SUM = HORIZONTAL_HOUR_VIEW_WEIGHT
    + HORIZONTAL_HOUR_MINUTES_SPACE_WEIGHT + HORIZONTAL_MINUTES_VIEW_WEIGHT
    + HORIZONTAL_MINUTES_SECONDS_SPACE_WEIGHT + HORIZONTAL_SECONDS_VIEW_WEIGHT;

  /** subviews **/
  private GenericBaseClockFieldCustomViewIfc hoursView;
  private GenericBaseClockFieldCustomViewIfc minutesView;
  private GenericBaseClockFieldCustomViewIfc secondsView;

  private ImageButton overflowButton;
  /** subviews end **/

  private HoursMinutes lastTimeState = new HoursMinutes();
  /**
   * This is a one-shot timer of one second that restarts itself in onFinish, which turns it into
   * the per-second tick loop.
   */
  private CountDownTimer secondsCountDownTimer;
  private OnGenericClockRefreshListener onGenericClockRefreshListener;
  private OnDispatchTouchEventListener onDispatchTouchEventListener;
  private OnOverflowButtonClickedListener onOverflowButtonClickedListener;
  private GenericClockCustomDataProvider genericClockCustomDataProvider;
  /**
   * The handler holds the runnable that aligns the first animated refresh with a whole-second
   * boundary, so onStopRefreshing can remove it if it has not fired yet.
   */
  private Handler flapHandler = new Handler();
  /**
   * This runs once at the first whole-second boundary. Cancelling before starting makes sure the
   * countdown restarts from this boundary and is not left running from an earlier start.
   */
  private Runnable startRefreshingTimeWithAnimationRunnable = new Runnable() {
    @Override
    public void run() {
      refreshTimeWithAnimation();
      secondsCountDownTimer.cancel();
      secondsCountDownTimer.start();
    }
  };

  private void init() {
    // setFitsSystemWindows only exists from API 14, so it is skipped on older versions.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
      setFitsSystemWindows(true);
    }

    // With clipping off, children placed near the edge can draw into the padding area.
    setClipToPadding(false);
    // The screen stays on while this view is attached and visible.
    setKeepScreenOn(true);

    final int padding =
        getResources().getDimensionPixelOffset(R.dimen.genericClockBaseViewPadding);
    setPadding(padding, padding, padding, padding);

    /** subviews **/
    hoursView = createTimeFieldView(FIELD_TYPE_HOURS);
    hoursView.setIsHoursType();
    minutesView = createTimeFieldView(FIELD_TYPE_MINUTES);
    secondsView = createTimeFieldView(FIELD_TYPE_SECONDS);

    overflowButton = new ImageButton(getContext());
    /** subviews end **/

    overflowButton.setBackgroundResource(R.drawable.ic_menu_moreoverflow_bg);
    overflowButton.setImageResource(R.drawable.ic_menu_moreoverflow_normal_holo);
    overflowButton.setVisibility(View.INVISIBLE);

    // Each child starts at zero size. calculateViewsSizes, called from onMeasure, sets the real
    // width, height and margins. The cast requires createTimeFieldView to return a View subclass.
    addView((View) hoursView, new LayoutParams(0, 0, Gravity.TOP | Gravity.LEFT));
    addView((View) minutesView, new LayoutParams(0, 0, Gravity.TOP | Gravity.LEFT));
    addView((View) secondsView, new LayoutParams(0, 0, Gravity.TOP | Gravity.LEFT));
    addView(overflowButton,
        new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.TOP | Gravity.LEFT));

    // This must run after all four subviews exist, because it attaches listeners to each of them.
    initListeners();

    // The total and the interval are both one second, so onTick does no work. onFinish refreshes
    // and then restarts the same timer, which repeats until the timer is cancelled.
    secondsCountDownTimer = new CountDownTimer(ClockUtils.MILLIS_IN_SECOND, ClockUtils.MILLIS_IN_SECOND) {

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
          refreshTimeWithAnimation();
          secondsCountDownTimer.start();
        }
    };
  }

  /**
   * Implementation of this method should return view of instance {@link GenericBaseClockFieldCustomViewIfc} class.
   * @param type of field view. There are only 3 types of fields: hours, minutes and seconds (one of FIELD_TYPE constants should be passed into method)
   * @return view of instance {@link GenericBaseClockFieldCustomViewIfc} class depending on field type
   */
  protected abstract GenericBaseClockFieldCustomViewIfc createTimeFieldView(int type);

  public GenericClockBaseView(Context context) {
    super(context);
    init();
  }

  public GenericClockBaseView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public GenericClockBaseView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  /**
   * A later call to setOnOverflowButtonClickedListener sets the visibility again and overrides
   * this GONE.
   */
  public void setDaydreamMode() {
    overflowButton.setVisibility(View.GONE);
  }

  /**
   * The existing object is cleared and refilled rather than replaced, so lastTimeState always
   * refers to the same instance.
   */
  private void setNewTimeState(HoursMinutes newTimeState) {
    lastTimeState.clear();
    lastTimeState.set(newTimeState);
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // super runs first so the field views' swipe listeners still see the event. When a listener is
    // set, the result is forced to true, so the gesture counts as consumed and its later events
    // keep arriving here.
    boolean ret = super.dispatchTouchEvent(ev);

    if (onDispatchTouchEventListener != null) {
      onDispatchTouchEventListener.onDispatchTouchEvent(ev);
      ret = true;
    }

    return ret;
  }

  /**
   * Without a provider, the direction passes through unchanged.
   */
  private boolean reverseFlipAnimIfNeeded(boolean isForward) {
    return genericClockCustomDataProvider != null ? genericClockCustomDataProvider
        .reverseFlipAnimIfNeeded(isForward) : isForward;
  }

  public void onStartRefreshing() {
    // This seeds lastTimeState, so the first animated refresh has a previous value to compare
    // against.
    setNewTimeState(getNewTimeState());
    refreshTime();

    // Posts the first animated refresh for the next whole second, 1 to 1000 ms away. The runnable
    // then starts the one-second timer loop.
    flapHandler.postDelayed(startRefreshingTimeWithAnimationRunnable,
        ClockUtils.MILLIS_IN_SECOND - System.currentTimeMillis() % ClockUtils.MILLIS_IN_SECOND);
  }

  /**
   * Both must be stopped, because either the pending alignment runnable or the running timer may
   * be active, depending on when this is called.
   */
  public void onStopRefreshing() {
    secondsCountDownTimer.cancel();
    flapHandler.removeCallbacks(startRefreshingTimeWithAnimationRunnable);
  }

  /**
   * The field is found by reference identity. A view that is none of the three fields gets 0.
   */
  private int getTimeForField(GenericBaseClockFieldCustomViewIfc view, HoursMinutes lastTimeState) {
    return view == hoursView ? lastTimeState.hours
        : view == minutesView ? lastTimeState.minutes
            : view == secondsView ? lastTimeState.seconds : 0;
  }

  /**
   * Only the hours field is converted for 12-hour display. That happens when the device is not set
   * to 24-hour format and the state is not flagged to skip the AM/PM conversion. Every field then
   * goes through ClockUtils for its leading-zero string.
   */
  private String getTimeStringForField(GenericBaseClockFieldCustomViewIfc view,
      HoursMinutes lastTimeState) {
    int timeValue = getTimeForField(view, lastTimeState);

    if (view == hoursView) {
      if (!DateFormat.is24HourFormat(getContext())
          && !lastTimeState.isShouldNotConsiderAsAmPm()) {
        timeValue = ClockUtils.getTimeAccordingToAmPm(timeValue);
      }
    }

    return ClockUtils.getNumberStringWithLeadingZero(timeValue);
  }

  /**
   * This sets all three fields at once without animation and tells the listener with false.
   * onStartRefreshing uses it for the first draw.
   */
  private void refreshTime() {
    if (onGenericClockRefreshListener != null) {
      onGenericClockRefreshListener.onRefreshed(false);
    }

    refreshTimeInField(hoursView);
    refreshTimeInField(minutesView);
    refreshTimeInField(secondsView);
  }

  private void refreshTimeInField(GenericBaseClockFieldCustomViewIfc view) {
    view.refreshTime(getTimeForField(view, lastTimeState),
        getTimeStringForField(view, lastTimeState));
  }

  /**
   * The listener is told with true on every tick, before the fields change, even when the provider
   * then returns no state. A null state leaves every field and lastTimeState unchanged, so the
   * next tick compares against the older value.
   */
  private void refreshTimeWithAnimation() {
    if (onGenericClockRefreshListener != null) {
      onGenericClockRefreshListener.onRefreshed(true);
    }

    HoursMinutes newTimeState = getNewTimeState();
    if (newTimeState != null) {
      refreshTimeInFieldWithAnimationOnViewIfNeeded(hoursView, lastTimeState, newTimeState);
      refreshTimeInFieldWithAnimationOnViewIfNeeded(minutesView, lastTimeState, newTimeState);
      refreshTimeInFieldWithAnimationOnViewIfNeeded(secondsView, lastTimeState, newTimeState);

      setNewTimeState(newTimeState);
    }
  }

  /**
   * A field flips only when its numeric value differs. For example, going from 10:15:59 to
   * 10:16:00 flips minutes and seconds but not hours. The direction starts as false and may be
   * changed by the provider. The second argument is true here, while
   * refreshTheSameTimeWithAnimation passes false.
   */
  private void refreshTimeInFieldWithAnimationOnViewIfNeeded(
      GenericBaseClockFieldCustomViewIfc view, HoursMinutes oldTime, HoursMinutes newTime) {
    int oldTimeValue = getTimeForField(view, oldTime);
    int newTimeValue = getTimeForField(view, newTime);
    if (oldTimeValue != newTimeValue) {
      view.refreshTimeWithAnimation(reverseFlipAnimIfNeeded(false), true, oldTimeValue,
          getTimeStringForField(view, oldTime), newTimeValue,
          getTimeStringForField(view, newTime));
    }
  }

  /**
   * This replays a flip to the same value, because the old and new values and strings are
   * identical. The swipe direction is used directly and does not go through the provider.
   */
  private void refreshTheSameTimeWithAnimation(GenericBaseClockFieldCustomViewIfc view, boolean isForward) {
    int oldTimeValue = getTimeForField(view,lastTimeState);
    String oldTimeString = getTimeStringForField(view,lastTimeState);
    view.refreshTimeWithAnimation(isForward,
      false,
      oldTimeValue,
      oldTimeString,
      oldTimeValue,
      oldTimeString);
  }

  public void setOnGenericClockRefreshListener(OnGenericClockRefreshListener listener) {
    this.onGenericClockRefreshListener = listener;
  }

  public void setGenericClockCustomDataProvider(GenericClockCustomDataProvider dataProvider) {
    this.genericClockCustomDataProvider = dataProvider;
  }

  /**
   * Without a provider, the time comes from ClockUtils.getRawSecondsFromDayStart. A provider may
   * return null, which refreshTimeWithAnimation tolerates.
   */
  private HoursMinutes getNewTimeState() {
    return genericClockCustomDataProvider != null ? genericClockCustomDataProvider
        .getNewTimeState() : ClockUtils.getRawSecondsFromDayStart(true);
  }

  public void setOnDispatchTouchEventListener(OnDispatchTouchEventListener listener) {
    this.onDispatchTouchEventListener = listener;
  }

  /**
   * The button's visibility follows whether a listener is present. INVISIBLE, unlike GONE, keeps
   * the button in the layout pass.
   */
  public void setOnOverflowButtonClickedListener(
      OnOverflowButtonClickedListener onOverflowButtonClickedListener) {
    this.onOverflowButtonClickedListener = onOverflowButtonClickedListener;

    overflowButton.setVisibility(onOverflowButtonClickedListener != null ? View.VISIBLE
        : View.INVISIBLE);
  }

  private void initListeners() {
    // Swiping up plays a forward flip on that field and swiping down plays a backward one. The
    // same pattern repeats for minutes and seconds.
    hoursView.setOnTouchListener(new OnSwipeTouchListener(getContext()) {
      @Override
      public void onSwipeTop() {
        refreshTheSameTimeWithAnimation(hoursView, true);
      }

      @Override
      public void onSwipeBottom() {
        refreshTheSameTimeWithAnimation(hoursView, false);
      }
    });
    minutesView.setOnTouchListener(new OnSwipeTouchListener(getContext()) {
      @Override
      public void onSwipeTop() {
        refreshTheSameTimeWithAnimation(minutesView, true);
      }

      @Override
      public void onSwipeBottom() {
        refreshTheSameTimeWithAnimation(minutesView, false);
      }
    });
    secondsView.setOnTouchListener(new OnSwipeTouchListener(getContext()) {
      @Override
      public void onSwipeTop() {
        refreshTheSameTimeWithAnimation(secondsView, true);
      }

      @Override
      public void onSwipeBottom() {
        refreshTheSameTimeWithAnimation(secondsView, false);
      }
    });
    overflowButton.setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View v) {
       onOverflowButtonClicked(); 
      }
    });
  }
  
  /**
   * This is protected, so subclasses can override the click handling. It does nothing when no
   * listener is set.
   */
  protected void onOverflowButtonClicked() {
    if(onOverflowButtonClickedListener != null) {
      onOverflowButtonClickedListener.onOverflowButtonClicked();
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The spec sizes are used as they are, whatever the measure mode. The children's LayoutParams
    // must be set before super.onMeasure, because FrameLayout measures each child from them.
    setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
        MeasureSpec.getSize(heightMeasureSpec));
    calculateViewsSizes(getMeasuredWidth(), getMeasuredHeight());

    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  /**
   * Sizes are computed along an abstract long axis and cross axis. The long axis is the width in
   * landscape and the height in portrait, and the margins are then mapped back to the real axes.
   */
  private void calculateViewsSizes(final int w, final int h) {
    final boolean isInHorizontalMode =
        getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;

    float viewWidth = w - getPaddingLeft() - getPaddingRight();
    float viewHeight = h - getPaddingTop() - getPaddingBottom();

    final float abstractHorizontalSize = isInHorizontalMode ? viewWidth : viewHeight;
    final float abstractVerticalSize = isInHorizontalMode ? viewHeight : viewWidth;

    // 1. -- Calculate theoretical sizes --

    float abstractHourViewHorizontalSize =
        abstractHorizontalSize * HORIZONTAL_HOUR_VIEW_WEIGHT / HORIZONTAL_WEIGHT_SUM;
    float abstractHourMinutesHorizontalSpaceSize =
        abstractHorizontalSize * HORIZONTAL_HOUR_MINUTES_SPACE_WEIGHT / HORIZONTAL_WEIGHT_SUM;
    float abstractMinutesViewHorizontalSize =
        abstractHorizontalSize * HORIZONTAL_MINUTES_VIEW_WEIGHT / HORIZONTAL_WEIGHT_SUM;
    float abstractMinutesSecondsHorizontalSpaceSize =
        abstractHorizontalSize * HORIZONTAL_MINUTES_SECONDS_SPACE_WEIGHT / HORIZONTAL_WEIGHT_SUM;
    float abstractSecondsViewHorizontalSize =
        abstractHorizontalSize * HORIZONTAL_SECONDS_VIEW_WEIGHT / HORIZONTAL_WEIGHT_SUM;

    // 2. -- Normalize horizontal sizes to fit whole available square --

    if (abstractHourViewHorizontalSize > abstractVerticalSize) {
      // If the square hours view would be taller than the cross axis, every part is scaled by the
      // same ratio. For example, with a long axis of 610 and a cross axis of 200, hours 240 gives
      // a ratio of about 0.833. That makes hours 200, gap 25, minutes 200, gap about 16.7 and
      // seconds about 66.7, for a total of about 508.3.
      float ratio = abstractVerticalSize / abstractHourViewHorizontalSize;
      abstractHourViewHorizontalSize *= ratio;
      abstractHourMinutesHorizontalSpaceSize *= ratio;
      abstractMinutesViewHorizontalSize *= ratio;
      abstractMinutesSecondsHorizontalSpaceSize *= ratio;
      abstractSecondsViewHorizontalSize *= ratio;
    }

    final float horizontalSize =
        abstractHourViewHorizontalSize + abstractHourMinutesHorizontalSpaceSize
            + abstractMinutesViewHorizontalSize + abstractMinutesSecondsHorizontalSpaceSize
            + abstractSecondsViewHorizontalSize;

    // because we have square views their height equals width
    final float abstractVerticalSize2Fit = abstractHourViewHorizontalSize;

    // These shifts centre the block on both axes. Continuing the example, (610 - 508.3) / 2 is
    // about 50.8 along the long axis, and (200 - 200) / 2 is 0 across.
    float abstractHorizontalShift = (abstractHorizontalSize - horizontalSize) / 2;
    float abstractVerticalShift = (abstractVerticalSize - abstractVerticalSize2Fit) / 2;

    // ----------------------------------------
    // 3. Set hours children views sizes
    // ----------------------------------------
    LayoutParams lp = (LayoutParams) hoursView.getLayoutParams();
    // width always equals height for now
    lp.width = (int) abstractHourViewHorizontalSize;
    lp.height = (int) abstractHourViewHorizontalSize;

    // In landscape, the long axis maps to left and right margins. In portrait, the axes swap: the
    // cross shift becomes the left margin and the long-axis shift becomes the top margin.
    if (isInHorizontalMode) {
      lp.topMargin = (int) abstractVerticalShift;
      lp.leftMargin = (int) abstractHorizontalShift;
      lp.rightMargin = (int) abstractHourMinutesHorizontalSpaceSize;
    } else {
      lp.leftMargin = (int) abstractVerticalShift;
      lp.topMargin = (int) abstractHorizontalShift;
      lp.bottomMargin = (int) abstractHourMinutesHorizontalSpaceSize;
    }

    hoursView.setLayoutParams(lp);
    // The shift now points at the start of the minutes view, past the hours view and its gap.
    abstractHorizontalShift = abstractHorizontalShift
        + abstractHourViewHorizontalSize + abstractHourMinutesHorizontalSpaceSize;

    // ----------------------------------------
    // 4. Set minutes children views sizes
    // ----------------------------------------
    lp = (LayoutParams) minutesView.getLayoutParams();
    lp.width = (int) abstractMinutesViewHorizontalSize;
    lp.height = (int) abstractMinutesViewHorizontalSize;

    if (isInHorizontalMode) {
      lp.topMargin = (int) abstractVerticalShift;
      lp.leftMargin = (int) abstractHorizontalShift;
      lp.rightMargin = (int) abstractMinutesSecondsHorizontalSpaceSize;
    } else {
      lp.leftMargin = (int) abstractVerticalShift;
      lp.topMargin = (int) abstractHorizontalShift;
      lp.bottomMargin = (int) abstractMinutesSecondsHorizontalSpaceSize;
    }

    minutesView.setLayoutParams(lp);
    // The shift now points at the start of the seconds view. The overflow button below reuses this
    // value.
    abstractHorizontalShift = abstractHorizontalShift
        + abstractMinutesViewHorizontalSize + abstractMinutesSecondsHorizontalSpaceSize;

    // ----------------------------------------
    // 5. Set seconds children views sizes
    // ----------------------------------------
    lp = (LayoutParams) secondsView.getLayoutParams();
    lp.width = (int) abstractSecondsViewHorizontalSize;
    lp.height = (int) abstractSecondsViewHorizontalSize;

    if (isInHorizontalMode) {
      lp.topMargin = (int) abstractVerticalShift;
      lp.leftMargin = (int) abstractHorizontalShift;
    } else {
      // In portrait, the seconds view is right-aligned with the minutes column by offsetting it by
      // the difference of their widths.
      lp.leftMargin =
          (int) (abstractMinutesViewHorizontalSize - abstractSecondsViewHorizontalSize
              + abstractVerticalShift);
      lp.topMargin = (int) abstractHorizontalShift;
    }

    secondsView.setLayoutParams(lp);
    
    // ----------------------------------------
    // 6. Set button overflow
    // ----------------------------------------
    overflowButton.measure(0, 0);
    // overflowButton.measure(0, 0) is called before this with unspecified specs, so
    // getMeasuredHeight gives the button's natural height.
    lp = (LayoutParams) overflowButton.getLayoutParams();
    if (isInHorizontalMode) {
      // In landscape, the button sits at the same long-axis position as the seconds view, with its
      // bottom edge on the hours view's bottom edge. In portrait, it sits at the seconds view's
      // row, on the column's left edge.
      lp.topMargin = (int)
        (abstractVerticalShift + abstractHourViewHorizontalSize - overflowButton.getMeasuredHeight());
      lp.leftMargin = (int) abstractHorizontalShift;
    } else {
      lp.leftMargin = (int) (abstractVerticalShift);
      lp.topMargin = (int) (abstractHorizontalShift);
    }
    overflowButton.setLayoutParams(lp);
  }

  /** Constant definitions for generic clock view interface. **/
  public static final int FIELD_TYPE_HOURS = 0;
  public static final int FIELD_TYPE_MINUTES = 1;
  public static final int FIELD_TYPE_SECONDS = 2;

  /**
   * Interface for specifying custom state of time (e.g. add offset to real values)
   */
  public interface GenericClockCustomDataProvider {

    /**
     * provide custom input for time value
     */
    HoursMinutes getNewTimeState();

    /**
     * whether flip animation should be reversed
     */
    boolean reverseFlipAnimIfNeeded(boolean isForward);
  }

  /**
   * isSeconds is false for the plain refresh in onStartRefreshing and true for every animated
   * tick.
   */
  public interface OnGenericClockRefreshListener {
    void onRefreshed(boolean isSeconds);
  }

  public interface OnDispatchTouchEventListener {
    void onDispatchTouchEvent(MotionEvent event);
  }
  
  public interface OnOverflowButtonClickedListener {
    void onOverflowButtonClicked();
  }
}
