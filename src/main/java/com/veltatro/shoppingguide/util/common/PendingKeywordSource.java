/*
 * Reads the first item of the primary clip through the application context, so it works without an
 * activity at hand.
 */
package com.veltatro.shoppingguide.util.common;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.veltatro.shoppingguide.GuideApplication;

/**
 * The pending keyword is the text on the clipboard.
 */
public class PendingKeywordSource {

    /**
     * Returns the text of the primary clip, or null when there is none.
     */
    public static String getPendingKeyword() {
        ClipboardManager clipboard = (ClipboardManager) GuideApplication.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return null;
        }
        // getText is null for an item that holds only a URI or an intent, which also gives null.
        CharSequence text = clip.getItemAt(0).getText();
        return text == null ? null : text.toString();
    }
}
