/*
 * Sends one "page_view" event, with the page name as its value, per call; repeated calls are
 * counted again.
 */
package com.veltatro.shoppingguide.util;

import android.content.Context;

import com.xckj.stat.sdk.core.StatTracker;

/**
 * Records page views through the statistics SDK.
 */
public class PageStatHelper {

    public static void recordPage(Context context, String pageName) {
        StatTracker.onEvent(context, "page_view", pageName);
    }
}
