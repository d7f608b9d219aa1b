/*
 * Contract for a page that shows a pull-to-refresh list. It provides the host activity, the list
 * and its grid layout manager, the swipe layout, the float button views with their current and
 * total number texts, and a cut line. Callers can also ask the page to reload its list.
 */
package com.veltatro.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface IndexSwipePageView {

    Activity getHostActivity();

    RecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeLayout();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatBtnNumLayout();

    TextView getCurrentNumText();

    TextView getTotalNumText();

    LinearLayout getFloatBtnToTopLayout();

    View getCutLine();

    /**
     * 刷新列表
     */
    void refreshList();

    /**
     * 获取 GridLayoutManager
     * */
    GridLayoutManager getGridLayoutManager();
}
