/*
 * Animates one clock field by sliding: the current value's text view moves out vertically by the
 * field's height while the new value's view slides in from the other side, and each view's
 * background colour comes from its value via ColorUtils. refreshTime shows a value with no motion,
 * while the animated methods build an AnimatorSet kept in a field. Its listeners share that field
 * and the inherited isAnimating flag: start fills both views, cancel clears the flag, the hardware
 * layers and the field, and end also moves the new value into the current view.
 */
package com.draririx.modernflipclock.base.view.watchface;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import com.draririx.modernflipclock.base.ifc.GenericBaseClockFieldCustomViewIfc;
import com.draririx.modernflipclock.base.util.ColorUtils;
import com.draririx.modernflipclock.base.view.GenericClockFieldBaseFrameLayoutWith2TextViews;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

/**
 * Base clock field view for modern clock so that it can be easily extended each
 * time you create a new modern clock
 * 
 * 
 */
public class ModernUiWin8ClockFieldBaseView extends
		GenericClockFieldBaseFrameLayoutWith2TextViews implements
		GenericBaseClockFieldCustomViewIfc {

	private static final long ANIM_TIME = 500;
	private AnimatorSet animSet;

	/**
	 * Created in xml
	 * 
	 * @param context
	 * @param attrs
	 */
	public ModernUiWin8ClockFieldBaseView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Created in code
	 * 
	 * @param context
	 */
	public ModernUiWin8ClockFieldBaseView(Context context) {
		super(context);
	}

	/**
	 * Used by xml inflating with a style
	 * 
	 * @param context
	 * @param attrs
	 * @param defStyle
	 */
	public ModernUiWin8ClockFieldBaseView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void refreshTimeInSubviewPrivate(TextView textview, int currentValue, String currentValueString) {
		textview.setText(currentValueString);
		textview.setBackgroundColor(ColorUtils.getColorForIndex(getContext(), currentValue));
	}
	
	@Override
	public void refreshTime(int currentValue, String currentValueString) {
		refreshTimeInSubviewPrivate(currentValueView, currentValue,
				currentValueString);
		currentValueView.setVisibility(View.VISIBLE);
		newValueView.setVisibility(View.GONE);
	}

	@Override
	public void refreshTimeWithAnimation(final boolean isHigher,
			boolean forceAnim, final int currentValue,
			final String currentValueString, final int newValue,
			final String newStringValue) {
		// A running slide is left alone unless forceAnim is set, in which case it is cancelled
		// below and restarted.
		if (!forceAnim && isAnimating) {
			return;
		}

		// Read once before starting, so the slide distance is fixed for the whole run; on a view
		// not yet laid out the height is 0 and nothing visibly moves. Example with height 100 and
		// isHigher true: the current view goes 0 to -100 (up) while the new view goes 100 to 0 (in
		// from below).
		float height = getHeight();

		// remove previous old animation, if exists
		if (animSet != null) {
			// A cancelled set runs its cancel cleanup, which turns the layers off, before it is
			// replaced.
			animSet.cancel();
		}

		// hardware layers are only enabled while the animation runs
		ViewCompat.setLayerType(currentValueView,
				ViewCompat.LAYER_TYPE_HARDWARE, null);
		ViewCompat.setLayerType(newValueView,
				ViewCompat.LAYER_TYPE_HARDWARE, null);

		animSet = new AnimatorSet();
		animSet.playTogether(
				ObjectAnimator.ofFloat(currentValueView, "translationY", 0,
						isHigher ? -height : height).setDuration(ANIM_TIME),
				ObjectAnimator.ofFloat(newValueView, "translationY",
						isHigher ? height : -height, 0).setDuration(ANIM_TIME));
		// The set-level duration applies to both child animators, so they stay in step at 500 ms.
		animSet.setDuration(ANIM_TIME);
		animSet.setInterpolator(new AccelerateDecelerateInterpolator());
		animSet.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				// Both views are filled only when the set actually starts.
				isAnimating = true;
				refreshTimeInSubviewPrivate(currentValueView, currentValue,
						currentValueString);
				refreshTimeInSubviewPrivate(newValueView, newValue,
						newStringValue);
				newValueView.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationCancel(Animator animation) {
				isAnimating = false;
				ViewCompat.setLayerType(currentValueView,
						ViewCompat.LAYER_TYPE_NONE, null);
				ViewCompat.setLayerType(newValueView,
						ViewCompat.LAYER_TYPE_NONE, null);
				animSet = null;
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				// Reuses the cancel cleanup, then puts the new value into the current view and
				// moves it back to 0, where the new view ended, so hiding the new view causes no
				// visible jump.
				onAnimationCancel(animation);
				refreshTimeInSubviewPrivate(currentValueView, newValue,
						newStringValue);
				ViewHelper.setTranslationY(currentValueView, 0);
				newValueView.setVisibility(View.GONE);
			}
		});
		animSet.start();
	}

	@Override
	public void refreshTheSameTimeWithAnimation(final boolean isHigher,
			boolean forceAnim, final int currentValue,
			final String currentValueString) {
		// Passing the same value as old and new slides the unchanged value out and back in.
		refreshTimeWithAnimation(isHigher, forceAnim, currentValue, currentValueString, currentValue, currentValueString);
	}
}
