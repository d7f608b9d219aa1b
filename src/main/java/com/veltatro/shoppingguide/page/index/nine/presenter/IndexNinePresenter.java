/*
 * Declares the 9.9 page's load, which takes a code, and its refresh.
 */
package com.veltatro.shoppingguide.page.index.nine.presenter;

/**
 * Presenter of the 9.9 page.
 */
public interface IndexNinePresenter {
    void loadData(int code);

    void refreshData();
}
