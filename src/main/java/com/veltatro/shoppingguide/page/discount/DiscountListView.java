package com.veltatro.shoppingguide.page.discount;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.veltatro.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * Gives the presenter the fragment's views; the float-button getters come from the host
 * DiscountActivity, not from this fragment's layout.
 */
public interface DiscountListView {
    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    String getBannerUrl();

    int getCategoryId();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getEmptyLayout();

    RelativeLayout getFloatButtonLayout();

    LinearLayout getFloatNumLayout();

    LinearLayout getToTopLayout();

    LinearLayout getErrorLayout();

    LinearLayout getLoadingLayout();

    Button getErrorButton();
}
