/*
 * Gives code that holds the home page access to its views and plumbing without depending on the
 * fragment class. IndexHomeFragment implements it by returning its bound or inflated views, its
 * activity, its child fragment manager and its pager; several of these are null until the
 * fragment's views exist.
 */
package com.veltatro.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltatro.shoppingguide.ui.widget.DragFloatView;
import com.veltatro.shoppingguide.ui.widget.HackyViewPager;
import com.veltatro.shoppingguide.ui.widget.MyGridView;
import com.veltatro.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface IndexFloatHost {
    MyGridView getTodayGrid();

    ImageView getFloatImageView();

    DragFloatView getDragFloatView();

    TextView getSearchKeywordView();

    View getCutLineIndicator();

    Activity getHostActivity();

    FragmentManager getPagerFragmentManager();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getFloatCloseLayout();
}
