package com.veltatro.shoppingguide.page.index.nine.presenter;

import com.veltatro.shoppingguide.page.index.nine.IndexNineView;

/**
 * Loads the 9.9 navigation, groups and their goods pages.
 */
public class IndexNineNewPresenter implements IndexNinePresenter {

    private final IndexNineView view;

    public IndexNineNewPresenter(IndexNineView view) {
        this.view = view;
    }

    @Override
    public void loadData(int code) {
    }

    @Override
    public void refreshData() {
    }
}
