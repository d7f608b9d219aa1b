package com.veltatro.shoppingguide.page.index.home.presenter;

import com.veltatro.shoppingguide.page.index.home.IndexRecyclerView;

/**
 * Loads a home channel's goods, page by page, in the chosen order.
 */
public class CategoryPresenterImpl implements CategoryPresenter {

    private final IndexRecyclerView view;

    public CategoryPresenterImpl(IndexRecyclerView view) {
        this.view = view;
    }

    @Override
    public void updateCurrentPosition(int position) {
    }

    @Override
    public void initList() {
    }

    @Override
    public void initOrderBy() {
    }

    @Override
    public void loadData(int code) {
    }
}
