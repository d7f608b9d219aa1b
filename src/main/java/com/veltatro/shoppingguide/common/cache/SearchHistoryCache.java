/*
 * Keeps the history as one Gson JSON array of strings under a single key, read and rewritten whole
 * on each add.
 */
package com.veltatro.shoppingguide.common.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veltatro.shoppingguide.GuideApplication;

import java.util.List;

/**
 * The searched keywords, newest first, each once.
 */
public class SearchHistoryCache {
    private static final String KEY_HISTORY = "history";

    private static SharedPreferences prefs() {
        return GuideApplication.getAppContext().getSharedPreferences("search_history", Context.MODE_PRIVATE);
    }

    public static List<String> getKeywords() {
        return new Gson().fromJson(prefs().getString(KEY_HISTORY, "[]"), new TypeToken<List<String>>() {
        }.getType());
    }

    public static void addKeyword(String keyword) {
        List<String> keywords = getKeywords();
        // Removes the first equal keyword, which is the only one because addKeyword never stores a
        // duplicate, e.g. [b, a] plus a gives [a, b], and [b] plus a gives [a, b].
        keywords.remove(keyword);
        keywords.add(0, keyword);
        prefs().edit().putString(KEY_HISTORY, new Gson().toJson(keywords)).apply();
    }

    /**
     * With the key gone, getKeywords falls back to "[]" and returns an empty list.
     */
    public static void clear() {
        prefs().edit().remove(KEY_HISTORY).apply();
    }
}
