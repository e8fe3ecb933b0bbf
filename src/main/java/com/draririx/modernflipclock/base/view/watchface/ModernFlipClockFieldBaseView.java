package com.draririx.modernflipclock.base.view.watchface;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;

import com.draririx.modernflipclock.base.drawable.ColorRoundRectDrawable;
import com.draririx.modernflipclock.base.ifc.GenericBaseClockFieldCustomViewIfc;
import com.draririx.modernflipclock.base.view.GenericClockFieldBaseTextView;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

/**
 * Base clock field view for modern clock so that it can be easily extended each
 * time you create a new modern clock
 * 
 * 
 */
public class ModernFlipClockFieldBaseView extends
		GenericClockFieldBaseTextView implements
		GenericBaseClockFieldCustomViewIfc {

	private static final long ANIM_TIME = 700;
	private AnimatorSet animSet;

	/**
	 * Created in xml
	 * 
	 * @param context
	 * @param attrs
	 */
	public ModernFlipClockFieldBaseView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Created in code
	 * 
	 * @param context
	 */
	public ModernFlipClockFieldBaseView(Context context) {
		super(context);
	}

	/**
	 * Used by xml inflating with a style
	 * 
	 * @param context
	 * @param attrs
	 * @param defStyle
	 */
	public ModernFlipClockFieldBaseView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void refreshTime(final int currentValue, final String currentValueString) {
		setText(currentValueString);
		Drawable dw = getBackground();
		// The existing rounded drawable is reused when it is present; a new one is made only the
		// first time or when some other background is set.
		if (dw instanceof ColorRoundRectDrawable) {
			ColorRoundRectDrawable colorRoundRectDrawable = (ColorRoundRectDrawable) dw;
			colorRoundRectDrawable.setColorIndex(getContext(),
					currentValue);
		} else {
			setBackgroundDrawable(new ColorRoundRectDrawable(getContext(),
					currentValue));
		}
	}

	@Override
	public void refreshTimeWithAnimation(final boolean isHigher,
			final boolean forceAnim, final int currentValue,
			final String currentValueString, final int newValue,
			final String newStringValue) {
		if (!forceAnim && isAnimating) {
			return;
		}

		// Bringing the view to front stops the rotated view from being clipped behind its sibling
		// fields while it turns.
		bringToFront();

		// remove previous old animation, if exists; its cleanup turns the layer off, so it goes first
		if (animSet != null) {
			animSet.cancel();
		}

		// hardware layer is only enabled while the animation runs
		ViewCompat.setLayerType(this, ViewCompat.LAYER_TYPE_HARDWARE, null);

		// first half
		final ObjectAnimator anim = ObjectAnimator.ofFloat(this, "rotationX", 0,
				isHigher ? 90 : -90);
		// Each half takes 350 ms, half of 700 ms, played one after the other.
		anim.setDuration(ANIM_TIME / 2);
		anim.setInterpolator(new AnticipateInterpolator(0.5f));
		anim.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				// Once the first half has turned the view edge-on, at ±90°, the text and colour
				// are swapped so the change stays hidden.
				refreshTime(newValue, newStringValue);
			}
		});

		// second half
		final ObjectAnimator anim2 = ObjectAnimator.ofFloat(this, "rotationX",
				isHigher ? -90 : 90, 0);
		anim2.setDuration(ANIM_TIME / 2);
		anim2.setInterpolator(new OvershootInterpolator(3.0f));

		animSet = new AnimatorSet();
		animSet.playSequentially(anim, anim2);
		animSet.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				isAnimating = true;
			}

			@Override
			public void onAnimationCancel(Animator animation) {
				isAnimating = false;
				ViewCompat.setLayerType(
						ModernFlipClockFieldBaseView.this,
						ViewCompat.LAYER_TYPE_NONE, null);
				animSet = null;
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				// End reuses the cancel cleanup, so the flag, the layer and animSet are reset the
				// same way both times.
				onAnimationCancel(animation);
			}
		});
		animSet.start();
	}

	@Override
	public void refreshTheSameTimeWithAnimation(final boolean isHigher,
			final boolean forceAnim, final int currentValue,
			final String currentValueString) {
		// Flips the view with no change of value, for example to redraw the same time with the
		// animation.
		refreshTimeWithAnimation(isHigher, forceAnim, currentValue,
				currentValueString, currentValue, currentValueString);
	}

}
