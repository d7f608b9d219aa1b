/*
 * Persists the selected category id in a private preferences file named "classify", fetched
 * through the application context on each call, so GuideApplication.onCreate must have run before
 * any use.
 */
package com.veltatro.shoppingguide.cache.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.veltatro.shoppingguide.GuideApplication;

/**
 * The selected home category id, kept as a string; "-1" when none is selected.
 */
public class ClassifyCache {
    private static final String KEY_SELECTED_CID = "selected_cid";

    private static SharedPreferences prefs() {
        return GuideApplication.getAppContext().getSharedPreferences("classify", Context.MODE_PRIVATE);
    }

    public static String getSelectedCid() {
        return prefs().getString(KEY_SELECTED_CID, "-1");
    }

    public static void setSelectedCid(String cid) {
        // apply writes to disk in the background, but a getSelectedCid right after already sees
        // the new value.
        prefs().edit().putString(KEY_SELECTED_CID, cid).apply();
    }
}
