/*
 * Looks up a color by index in the app's colors array resource and wraps indexes around the array.
 */
package com.draririx.modernflipclock.base.util;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;

import com.draririx.modernflipclock.base.R;

public class ColorUtils {
	/**
	 * Filled once, from the first context passed in, and shared by all later calls.
	 */
	private static int[] colorsArray;

	private static int[] getColorsArray(Context context) {
		Resources r = context.getResources();
		TypedArray colors = r.obtainTypedArray(R.array.colors);
		int[] retColorsArray = new int[colors.length()];
		for (int i = 0; i < colors.length(); i++) {
			// Any item that is not a color reads as 0.
			retColorsArray[i] = colors.getColor(i, 0);
		}
		colors.recycle();
		return retColorsArray;
	}

	public static int getColorForIndex(Context context, int index) {
		if (colorsArray == null) {
			colorsArray = getColorsArray(context);
		}
		// Negative indexes map to the first color. Larger ones wrap: index 7 with five colors
		// gives color 2.
		if (index < 0) {
			index = 0;
		}
		return colorsArray[index % colorsArray.length];
	}

}
