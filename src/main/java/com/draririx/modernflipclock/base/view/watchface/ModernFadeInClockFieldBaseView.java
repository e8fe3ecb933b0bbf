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
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

/**
 * Base clock field view for modern clock so that it can be easily extended each
 * time you create a new modern clock
 * 
 * 
 */
public class ModernFadeInClockFieldBaseView extends
		GenericClockFieldBaseFrameLayoutWith2TextViews implements
		GenericBaseClockFieldCustomViewIfc {

	/**
	 * A full fade takes 600 ms from start to finish.
	 */
	private static final long ANIM_TIME = 600;
	private ObjectAnimator anim;

	/**
	 * Created in xml
	 * 
	 * @param context
	 * @param attrs
	 */
	public ModernFadeInClockFieldBaseView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Created in code
	 * 
	 * @param context
	 */
	public ModernFadeInClockFieldBaseView(Context context) {
		super(context);
	}

	/**
	 * Used by xml inflating with a style
	 * 
	 * @param context
	 * @param attrs
	 * @param defStyle
	 */
	public ModernFadeInClockFieldBaseView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Text and background are both keyed on the value, so each number always gets the same colour.
	 */
	@Override
	protected void refreshTimeInSubviewPrivate(TextView textview,
			int currentValue, String currentValueString) {
		textview.setText(currentValueString);
		textview.setBackgroundColor(ColorUtils.getColorForIndex(getContext(),
				currentValue));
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
		// A running fade is only cut off when forceAnim is set. Otherwise the call is dropped and
		// its new value never appears until the next refresh.
		if (!forceAnim && isAnimating) {
			return;
		}

		// remove previous old animation, if exists
		if (anim != null) {
			// Cancelling fires onAnimationCancel, which clears isAnimating and the layers before
			// the new layers are enabled.
			anim.cancel();
		}

		// hardware layers are only enabled while the animation runs
		ViewCompat.setLayerType(currentValueView,
				ViewCompat.LAYER_TYPE_HARDWARE, null);
		ViewCompat.setLayerType(newValueView,
				ViewCompat.LAYER_TYPE_HARDWARE, null);

		// Going up, the new view fades from 1 to 0 and shows the old value while the current view
		// underneath already holds the new one. Going down, the new view fades in from 0 to 1 and
		// carries the new value.
		anim = ObjectAnimator.ofFloat(newValueView, "alpha", isHigher ? 1 : 0, isHigher ? 0 : 1);
		anim.setDuration(ANIM_TIME);
		anim.setInterpolator(new AccelerateDecelerateInterpolator());
		anim.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				isAnimating = true;
				// The labels are swapped by direction so that the view that ends up visible when
				// alpha finishes always shows the new value.
				refreshTimeInSubviewPrivate(isHigher ? newValueView : currentValueView, currentValue,
						currentValueString);
				refreshTimeInSubviewPrivate(isHigher ? currentValueView : newValueView, newValue,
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
				anim = null;
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				// Cleanup is shared with cancel, which clears the busy flag and the layers and
				// sets anim back to null before the resting state is restored.
				onAnimationCancel(animation);
				refreshTimeInSubviewPrivate(currentValueView, newValue,
						newStringValue);
				// Alpha has to go back to 1 here, because the next refresh may leave the new view
				// fully transparent or fully opaque depending on direction.
				ViewHelper.setAlpha(newValueView, 1);
				newValueView.setVisibility(View.GONE);
			}
		});
		anim.start();
	}

	@Override
	public void refreshTheSameTimeWithAnimation(final boolean isHigher,
			boolean forceAnim, final int currentValue,
			final String currentValueString) {
	}

}
