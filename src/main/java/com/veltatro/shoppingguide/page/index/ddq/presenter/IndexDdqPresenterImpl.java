package com.veltatro.shoppingguide.page.index.ddq.presenter;

import com.veltatro.shoppingguide.page.index.ddq.IndexDdqFragmentView;

/**
 * Loads the day's rounds into the indicator and the pager.
 */
public class IndexDdqPresenterImpl implements IndexDdqPresenter {

    private final IndexDdqFragmentView view;

    public IndexDdqPresenterImpl(IndexDdqFragmentView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
    }
}
