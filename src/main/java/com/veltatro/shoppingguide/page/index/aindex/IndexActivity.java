package com.veltatro.shoppingguide.page.index.aindex;

import android.support.v4.app.FragmentActivity;

/**
 * The main screen: a bottom bar of seven tabs over the page shown.
 */
public class IndexActivity extends FragmentActivity {

    public static boolean pushPending;

    public void refreshPageData() {
    }

    public void refreshPageState() {
    }
}
