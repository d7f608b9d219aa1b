/*
 * Stores the application context once, in onCreate, so static helpers can reach it; getAppContext
 * returns null until onCreate has run.
 */
package com.veltatro.shoppingguide;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context for the static caches and helpers that take none.
 */
public class GuideApplication extends Application {

    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }
}
