// Stands in for StatService of the Baidu mobile statistics SDK (com.baidu.mobstat), which is not
// available to this build. A small stand-in written for this project: it logs the page events.
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

public class StatService {
    private static final String TAG = "StatService";

    /**
     * This stub only writes a debug log line, while the Baidu SDK records the page for its
     * statistics reporting.
     */
    public static void onPageStart(Context context, String pageName) {
        Log.d(TAG, "page start: " + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        Log.d(TAG, "page end: " + pageName);
    }
}
