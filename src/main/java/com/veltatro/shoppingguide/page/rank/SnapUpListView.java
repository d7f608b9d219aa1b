/*
 * Gives the list presenter the views of one list page: its list, swipe, loading, error and empty
 * views, plus float-button views and counters that SnapUpListFragment borrows from its host
 * activity.
 */
package com.veltatro.shoppingguide.page.rank;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.veltatro.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface SnapUpListView {

    RelativeLayout getEmptyBaseLayout();

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getFloatBtnLayout();

    TextView getCurrentNumText();

    TextView getTotalNumText();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    LinearLayout getFloatBtnNumLayout();

    LinearLayout getFloatBtnToTopLayout();

    Button getReloadButton();

    /**
     * SnapUpListFragment returns -1 here until initRootView has read the "cid" argument.
     */
    int getCategoryId();

}
