// Stands in for StatTracker of the xckj statistics SDK (com.xckj.stat.sdk), which is not available
// to this build. A small stand-in written for this project: it logs the page and event calls.
package com.xckj.stat.sdk.core;

import android.content.Context;
import android.util.Log;

public class StatTracker {
    private static final String TAG = "StatTracker";

    private static String currentPage;

    public static void onPageStart(String pageName) {
        currentPage = pageName;
        Log.d(TAG, "page start: " + pageName);
    }

    public static void onPageEnd() {
        Log.d(TAG, "page end: " + currentPage);
    }

    public static void onEvent(Context context, String eventId, String label) {
        Log.d(TAG, "event: " + eventId + " " + label);
    }
}
