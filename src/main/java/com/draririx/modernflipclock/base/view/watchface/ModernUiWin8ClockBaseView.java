package com.draririx.modernflipclock.base.view.watchface;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import com.draririx.modernflipclock.base.ifc.GenericBaseClockFieldCustomViewIfc;
import com.draririx.modernflipclock.base.view.GenericClockBaseView;

/**
 * This is base view for modern clock ui style like the windows 8 modern ui clock.
 * 
 * 
 */
public class ModernUiWin8ClockBaseView extends GenericClockBaseView {

	/**
	 * Created in xml
	 * 
	 * @param context
	 * @param attrs
	 */
	public ModernUiWin8ClockBaseView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Created in code
	 * 
	 * @param context
	 */
	public ModernUiWin8ClockBaseView(Context context) {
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
	public ModernUiWin8ClockBaseView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}


	/**
	 * Every field type gets the same sliding field view.
	 */
	@Override
	protected GenericBaseClockFieldCustomViewIfc createTimeFieldView(int type) {
		return new ModernUiWin8ClockFieldBaseView(getContext());
	}

}
