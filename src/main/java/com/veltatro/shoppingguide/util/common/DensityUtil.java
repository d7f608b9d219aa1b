/*
 * Uses the system density rather than a context's, and adding 0.5 rounds: 12dp at density 1.5
 * gives 18.
 */
package com.veltatro.shoppingguide.util.common;

import android.content.res.Resources;

/**
 * dp to px with the screen density of the system.
 */
public class DensityUtil {

    public static int dip2px(double dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density + 0.5);
    }
}
