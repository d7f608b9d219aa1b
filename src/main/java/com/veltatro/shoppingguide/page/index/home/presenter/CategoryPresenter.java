/*
 * Contract for a home channel's list: set up the list and the order bar, load, and track the
 * position.
 */
package com.veltatro.shoppingguide.page.index.home.presenter;

/**
 * Presenter of a home channel's goods list.
 */
public interface CategoryPresenter {
    void updateCurrentPosition(int position);

    void initList();

    void initOrderBy();

    void loadData(int code);
}
