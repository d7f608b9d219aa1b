/*
 * Sends every message under one fixed tag, so filtering the log by that tag shows all of them;
 * debug and log behave the same.
 */
package com.veltatro.shoppingguide.util.common;

import android.util.Log;

/**
 * Logs through android.util.Log under one tag; log() writes at debug level.
 */
public class LogUtil {
    private static final String TAG = "ShoppingGuide";

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
