package com.draririx.modernflipclock.base.view.watchface;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import com.draririx.modernflipclock.base.ifc.GenericBaseClockFieldCustomViewIfc;
import com.draririx.modernflipclock.base.util.Utils;
import com.draririx.modernflipclock.base.view.GenericClockBaseView;

/**
 * Base class for modern flip clock
 * 
 * 
 */
public class ModernFlipClockBaseView extends GenericClockBaseView {

	/**
	 * Created in xml
	 * 
	 * @param context
	 * @param attrs
	 */
	public ModernFlipClockBaseView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Created in code
	 * 
	 * @param context
	 */
	public ModernFlipClockBaseView(Context context) {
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
	public ModernFlipClockBaseView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Builds a flip field for each type; the seconds field keeps the default camera distance.
	 */
	@Override
	protected GenericBaseClockFieldCustomViewIfc createTimeFieldView(int type) {
		ModernFlipClockFieldBaseView res = new ModernFlipClockFieldBaseView(getContext());
		// Only the hours and minutes fields get a longer camera distance, and only on API 12 or
		// later, which keeps their 3D flip from looking distorted. The value is 2500 passed through
		// Utils.getPixelsF.
		if ((type == FIELD_TYPE_HOURS || type == FIELD_TYPE_MINUTES)
				&& Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
			res.setCameraDistance(Utils.getPixelsF(getContext(), 2500));
		}
		return res;
	}

}
