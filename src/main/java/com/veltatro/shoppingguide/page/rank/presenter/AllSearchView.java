package com.veltatro.shoppingguide.page.rank.presenter;

import com.veltatro.shoppingguide.page.rank.SnapUpListView;

/**
 * Loads a rank category's goods in sales order.
 */
public class AllSearchView implements SnapUpListPresenter {

    private final SnapUpListView view;

    public AllSearchView(SnapUpListView view) {
        this.view = view;
    }

    @Override
    public void setCurrentPosition(int position) {
    }

    @Override
    public void init() {
    }

    @Override
    public void loadData(int code) {
    }
}
