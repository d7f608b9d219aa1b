/*
 * Called by a discount list page: initList first, then loadData, with visibility changes handing
 * the float buttons over.
 */
package com.veltatro.shoppingguide.page.discount.presenter;

/**
 * Presenter of one discount category's goods list.
 */
public interface DiscountListPresenter {
    void onVisibilityChanged(boolean visible);

    void setCurrentPosition(int position);

    void initList();

    void loadData(int code);
}
