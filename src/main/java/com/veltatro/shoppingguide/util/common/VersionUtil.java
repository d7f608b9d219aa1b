/*
 * Reads the installed app's version name and compares version names part by part as integers.
 */
package com.veltatro.shoppingguide.util.common;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's own version name, and whether a version name is newer than another.
 */
public class VersionUtil {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package itself cannot be found, the name is empty.
            return "";
        }
    }

    /** Compares the dot-separated numbers one by one: "1.10.0" is newer than "1.9.2". */
    public static boolean isNewer(String version, String than) {
        String[] a = version.split("\\.");
        String[] b = than.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            // A shorter version counts its missing parts as 0, so "1.2" is not newer than "1.2.0";
            // a part that is not a number makes parseInt throw NumberFormatException.
            int x = i < a.length ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }
}
