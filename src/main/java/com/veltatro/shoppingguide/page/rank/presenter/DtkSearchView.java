package com.veltatro.shoppingguide.page.rank.presenter;

import com.veltatro.shoppingguide.page.rank.SnapUpActivityView;

/**
 * The rank screen's presenter: its title and a ranked list page per category.
 */
public class DtkSearchView implements SnapUpNewPresenter {

    private final SnapUpActivityView view;

    public DtkSearchView(SnapUpActivityView view) {
        this.view = view;
    }

    @Override
    public void init() {
    }
}
