/*
 * Gives the presenter of the tabbed list screen its host activity, its view pager and its tab
 * strip.
 */
package com.veltatro.shoppingguide.page.rank;

import com.veltatro.shoppingguide.ui.activity.base.BaseActivity;
import com.veltatro.shoppingguide.ui.widget.HackyViewPager;
import com.veltatro.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface SnapUpActivityView {
    BaseActivity getBaseActivity();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();
}
