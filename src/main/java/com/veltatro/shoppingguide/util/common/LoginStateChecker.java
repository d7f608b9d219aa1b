/*
 * Relies on UserStore's empty default when no name is stored; saving any non-empty name counts as
 * logged in.
 */
package com.veltatro.shoppingguide.util.common;

import android.content.Context;

/**
 * Logged in means a user name is stored (UserStore).
 */
public class LoginStateChecker {

    public static boolean isLogin(Context context) {
        return !UserStore.getName(context).isEmpty();
    }
}
