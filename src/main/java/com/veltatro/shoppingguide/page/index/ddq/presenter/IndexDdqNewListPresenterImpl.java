package com.veltatro.shoppingguide.page.index.ddq.presenter;

import com.veltatro.shoppingguide.page.index.ddq.IndexDdqNewListView;

/**
 * Loads a round's goods into its list.
 */
public class IndexDdqNewListPresenterImpl implements IndexDdqNewListPresenter {

    private final IndexDdqNewListView view;

    public IndexDdqNewListPresenterImpl(IndexDdqNewListView view) {
        this.view = view;
    }

    @Override
    public void init() {
    }

    @Override
    public void setPosition(int position) {
    }

    @Override
    public void loadData(int code) {
    }
}
