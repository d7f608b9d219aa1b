/*
 * Contract for the rush-buy page: load the day's rounds.
 */
package com.veltatro.shoppingguide.page.index.ddq.presenter;

/**
 * Presenter of the rush-buy rounds.
 */
public interface IndexDdqPresenter {
    void loadData();
}
