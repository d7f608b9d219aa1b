package com.veltatro.shoppingguide.page.favorite.presenter;

import com.veltatro.shoppingguide.page.favorite.CollectView;

/**
 * Loads the signed-in user's favourites and runs the manage mode.
 */
public class CollectPresenterImpl implements CollectPresenter {

    private final CollectView view;

    public CollectPresenterImpl(CollectView view) {
        this.view = view;
    }

    @Override
    public void init() {
    }

    @Override
    public void loadData(int code) {
    }
}
