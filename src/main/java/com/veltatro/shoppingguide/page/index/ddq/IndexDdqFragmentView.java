/*
 * Declares what a tabbed page must expose: the tab indicator, view pager and fragment manager for
 * its child pages, the host activity, the tab bar, and the error container, reload button and
 * loading container.
 */
package com.veltatro.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.veltatro.shoppingguide.ui.widget.HackyViewPager;
import com.veltatro.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

public interface IndexDdqFragmentView {
    RecyclerIndicatorView getIndicatorView();

    FragmentManager getSupportFragmentManager();

    HackyViewPager getViewPager();

    Activity getContextActivity();

    RelativeLayout getTabBar();

    LinearLayout getErrorContainer();

    Button getReloadButton();

    LinearLayout getLoadingContainer();
}
