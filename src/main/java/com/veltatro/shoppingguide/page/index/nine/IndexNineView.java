/*
 * Gives the 9.9 presenter the host activity, the child fragment manager for the group pager, and
 * every view it fills or toggles: the navigation row, the tab strip and pager, the swipe layout,
 * and the loading and error panels with their retry button.
 */
package com.veltatro.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.veltatro.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * What the 9.9 presenter reads from its page.
 */
public interface IndexNineView {
    Activity getHostActivity();

    FragmentManager getChildManager();

    RecyclerView getRecyclerNavigation();

    FrameLayout getIndicatorBase();

    CustomTabLayout getTabLayout();

    ViewPager getViewPager();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayout getLoadingLayout();

    LinearLayout getErrorReloadLayout();

    Button getErrorReloadButton();
}
