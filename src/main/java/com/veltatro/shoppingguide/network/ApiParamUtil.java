/*
 * Turns values into query text and adds the asking app's package to every request.
 */
package com.veltatro.shoppingguide.network;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the query parameters of a request.
 */
public class ApiParamUtil {

    public static String toParamValue(String value) {
        // Null becomes "" and spaces at both ends are dropped, e.g. " goods/list " becomes
        // "goods/list".
        return value == null ? "" : value.trim();
    }

    /**
     * The caller's parameters as strings, plus the package of the app that asks.
     */
    public static Map<String, String> buildRequestParams(Map<String, Object> params, Activity activity) {
        Map<String, String> request = new HashMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // String.valueOf turns numbers into text and null into "null", e.g. page 2 becomes
            // "2".
            request.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        // Put after the caller's entries, so it replaces any "app" the caller passed.
        request.put("app", activity.getPackageName());
        return request;
    }
}
