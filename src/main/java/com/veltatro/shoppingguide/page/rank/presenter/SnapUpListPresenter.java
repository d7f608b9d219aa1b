/*
 * Contract of one rank list page: init first, then loads and position updates.
 */
package com.veltatro.shoppingguide.page.rank.presenter;

/**
 * Presenter of one rank list.
 */
public interface SnapUpListPresenter {
    void setCurrentPosition(int position);

    void init();

    void loadData(int code);
}
