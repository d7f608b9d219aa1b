package com.veltatro.shoppingguide.util.common;

import android.content.Context;
import android.text.TextUtils;

/**
 * Logged in means a user name is stored in the "user" preferences.
 */
public class LoginStateChecker {

    public static boolean isLogin(Context context) {
        String userName = context.getSharedPreferences("user", Context.MODE_PRIVATE).getString("user_name", null);
        return !TextUtils.isEmpty(userName);
    }
}
