/*
 * Converts dp and sp sizes to pixels using the display metrics of the given context.
 */
package com.draririx.modernflipclock.base.util;

import android.content.Context;
import android.util.TypedValue;

public class Utils {
    public static int getPixels(Context context, int dp) {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 3 dp at
        // density 1.5 is 4.5, which becomes 5.
        return (int)(getPixelsF(context, dp) + 0.5f);
    }

    public static float getPixelsF(Context context, float dp) {
        float densityScale = context.getResources().getDisplayMetrics().density;
        return dp * densityScale;
    }

    public static int getSpPixels(Context context, int sp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources()
                .getDisplayMetrics()) + 0.5f);
    }

}
