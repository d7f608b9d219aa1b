/*
 * Keeps the name under "user_name" in the private "user" preferences; apply updates the in-memory
 * copy at once and writes to disk later, so getName sees a saved name right away.
 */
package com.veltatro.shoppingguide.util.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user's name, kept where LoginStateChecker reads it.
 */
public class UserStore {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public static void saveName(Context context, String name) {
        prefs(context).edit().putString("user_name", name).apply();
    }

    public static String getName(Context context) {
        // Empty when nothing is stored, including after clear.
        return prefs(context).getString("user_name", "");
    }

    public static void clear(Context context) {
        prefs(context).edit().remove("user_name").apply();
    }
}
