package com.draririx.modernflipclock.base.view.watchface;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import com.draririx.modernflipclock.base.ifc.GenericBaseClockFieldCustomViewIfc;
import com.draririx.modernflipclock.base.view.GenericClockBaseView;

/**
 * This is base view for modern clock ui style with fading fields.
 * 
 * 
 */
public class ModernFadeInClockBaseView extends GenericClockBaseView {

	/**
	 * Created in xml
	 * 
	 * @param context
	 * @param attrs
	 */
	public ModernFadeInClockBaseView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Created in code
	 * 
	 * @param context
	 */
	public ModernFadeInClockBaseView(Context context) {
		super(context);
	}

	/**
	 * Only used by xml inflating on API>=11
	 * 
	 * @param context
	 * @param attrs
	 * @param defStyle
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public ModernFadeInClockBaseView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}


	/**
	 * Factory called by the base clock view once per time field; it must return a new view each
	 * time, because fields are separate children.
	 */
	@Override
	protected GenericBaseClockFieldCustomViewIfc createTimeFieldView(int type) {
		// Every field gets the same fade view type and the field type is ignored, so hours, minutes
		// and seconds all animate the same way.
		return new ModernFadeInClockFieldBaseView(getContext());
	}

}
