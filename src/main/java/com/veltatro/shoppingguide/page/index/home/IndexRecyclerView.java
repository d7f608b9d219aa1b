package com.veltatro.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.veltatro.shoppingguide.ui.widget.GoodsListOrderByView;
import com.veltatro.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * View contract read by a goods-list presenter. Each getter returns a view from the implementing
 * page's own layout, plus the category id.
 */
public interface IndexRecyclerView {
    /**
     * 获取宿主 Activity
     */
    Activity getHostActivity();

    /**
     * 刷新控件
     */
    SwipeToLoadLayout getSwipeLayout();

    /**
     * 获取 BetterRecyclerView
     */
    BetterRecyclerView getRecyclerView();

    /**
     * 获取 GridLayoutManager
     */
    GridLayoutManager getGridLayoutManager();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatBtnNumLayout();

    TextView getCurrentNumText();

    TextView getTotalNumText();

    LinearLayout getFloatBtnToTopLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    GoodsListOrderByView getOrderByView();

    View getCutLine();

    Button getReloadButton();

    String getCategoryId();
}
