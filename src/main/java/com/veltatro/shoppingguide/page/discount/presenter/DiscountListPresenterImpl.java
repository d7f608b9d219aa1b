package com.veltatro.shoppingguide.page.discount.presenter;

import com.veltatro.shoppingguide.page.discount.DiscountListView;

/**
 * Loads a discount category's goods into its list.
 */
public class DiscountListPresenterImpl implements DiscountListPresenter {

    private final DiscountListView view;

    public DiscountListPresenterImpl(DiscountListView view) {
        this.view = view;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
    }

    @Override
    public void setCurrentPosition(int position) {
    }

    @Override
    public void initList() {
    }

    @Override
    public void loadData(int code) {
    }
}
