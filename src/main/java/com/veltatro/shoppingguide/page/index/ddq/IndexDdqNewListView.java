/*
 * Exposes one goods-list page to its presenter: the host activity and round bean, the list with
 * its layout manager and swipe layout, and the page's own error, reload, loading and empty views.
 * It also exposes the parent page's tab bar, status views, coordinator and app bar.
 * IndexDdqNewListFragment implements it and passes itself when it creates the presenter.
 */
package com.veltatro.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.veltatro.shoppingguide.model.RushBuyRoundBean;
import com.veltatro.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * IndexDdqNewListFragment view interface
 */

public interface IndexDdqNewListView {
    Activity getHostActivity();

    RushBuyRoundBean getRushBuyRound();

    BetterRecyclerView getRecyclerGoodsList();

    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayoutManager getLayoutManager();

    LinearLayout getLinearErrorReload();

    LinearLayout getLinearLoading();

    Button getBtnErrorReload();

    RelativeLayout getRelativeEmptyBase();

    RelativeLayout getParentTabBar();

    LinearLayout getParentErrorLayout();

    LinearLayout getParentLoadingLayout();

    CoordinatorLayout getParentCoordinatorLayout();

    AppBarLayout getParentAppBarLayout();
}
