/*
 * Converts between dp and pixels using the screen's display density.
 */
package com.garteto.doutu.util;

import android.content.Context;

public class DensityUtils {

    public static int dip2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: 10.5 dp at
        // density 1.5 is 15.75, which gives 16.
        return (int) (dpValue * density + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / density + 0.5f);
    }
}
