/*
 * Declares the two calls the home pick page makes on its presenter.
 */
package com.veltatro.shoppingguide.page.index.home.presenter;

/**
 * Presenter of the home pick page.
 */
public interface PickPresenter {
    void updateCurrentPosition(int position);

    void loadData();
}
