/*
 * Favourites page logic: init wires the views once, and loadData then loads.
 */
package com.veltatro.shoppingguide.page.favorite.presenter;

/**
 * Presenter of the favourites page.
 */
public interface CollectPresenter {
    void init();

    void loadData(int code);
}
