package com.veltatro.shoppingguide.page.index.home.presenter;

import com.veltatro.shoppingguide.page.index.home.IndexSwipePageView;

/**
 * Loads the home modules and the pick goods.
 */
public class PickPresenterImpl implements PickPresenter {

    private final IndexSwipePageView view;

    public PickPresenterImpl(IndexSwipePageView view) {
        this.view = view;
    }

    @Override
    public void updateCurrentPosition(int position) {
    }

    @Override
    public void loadData() {
    }
}
