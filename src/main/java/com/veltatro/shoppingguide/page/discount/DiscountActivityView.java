/*
 * Exposes the pager, the tab strip and the activity as a BaseActivity, the three things a holder
 * of this view can reach.
 */
package com.veltatro.shoppingguide.page.discount;

import com.veltatro.shoppingguide.ui.activity.base.BaseActivity;
import com.veltatro.shoppingguide.ui.widget.HackyViewPager;
import com.veltatro.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * Implemented by DiscountActivity; getViewPager returns its viewPager.
 */
public interface DiscountActivityView {
    BaseActivity getBaseActivity();
    HackyViewPager getViewPager();
    CustomTabLayout getTabLayout();
}
