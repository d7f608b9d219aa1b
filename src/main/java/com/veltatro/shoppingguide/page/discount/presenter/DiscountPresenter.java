/*
 * Implemented by DiscountActivityPresenter, whose init loads the categories and builds the tabs.
 */
package com.veltatro.shoppingguide.page.discount.presenter;

/**
 * Presenter of the discount screen.
 */
public interface DiscountPresenter {
    void init();
}
