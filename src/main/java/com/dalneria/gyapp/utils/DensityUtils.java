/*
 * Converts sizes between dp and pixels with the screen density of a context.
 */
package com.dalneria.gyapp.utils;

import android.content.Context;

public class DensityUtils {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
