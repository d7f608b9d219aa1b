/*
 * Sets the title bar's background to a fixed colour whose alpha follows the scroll position t.
 */
package com.veltatro.shoppingguide.util;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.veltatro.shoppingguide.util.common.DensityUtil;

/**
 * Fades the title bar's red background in over the first 150dp of scrolling.
 */
public class ScrollTitleHelper {
    private static final int FADE_DP = 150;

    public static void updateTitleBar(Context context, int t, int oldt, LinearLayout titleBar) {
        float fadeHeight = DensityUtil.dip2px(FADE_DP);
        // At density 2 the fade spans 300px: t of 150 gives alpha 127, t of 300 or more gives 255,
        // and t at or below 0 gives 0.
        float fraction = t <= 0 ? 0f : Math.min(1f, t / fadeHeight);
        int alpha = (int) (fraction * 255);
        titleBar.setBackgroundColor(Color.argb(alpha, 0xFF, 0x2D, 0x4B));
    }
}
