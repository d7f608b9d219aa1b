/*
 * Stores a single keyword string in its own private preferences file, one value at a time.
 */
package com.veltatro.shoppingguide.common.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.veltatro.shoppingguide.GuideApplication;

/**
 * The keyword last offered from the clipboard; "" when none was saved.
 */
public class SearchKeywordCache {
    private static final String KEY_KEYWORD = "keyword";

    private static SharedPreferences prefs() {
        return GuideApplication.getAppContext().getSharedPreferences("search_keyword", Context.MODE_PRIVATE);
    }

    public static String getSavedKeyword() {
        return prefs().getString(KEY_KEYWORD, "");
    }

    public static void saveKeyword(String keyword) {
        // Replaces any earlier keyword; only the last saved one is kept.
        prefs().edit().putString(KEY_KEYWORD, keyword).apply();
    }
}
