package com.veltatro.shoppingguide.page.discount.presenter;

import com.veltatro.shoppingguide.page.discount.DiscountActivityView;

/**
 * Fills the discount screen: its title and a list page per discount category.
 */
public class DiscountActivityPresenter implements DiscountPresenter {

    private final DiscountActivityView view;

    public DiscountActivityPresenter(DiscountActivityView view) {
        this.view = view;
    }

    @Override
    public void init() {
    }
}
