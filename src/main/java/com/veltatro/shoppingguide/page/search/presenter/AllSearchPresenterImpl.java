package com.veltatro.shoppingguide.page.search.presenter;

import com.veltatro.shoppingguide.model.db.Goods_Search_Hot_New;
import com.veltatro.shoppingguide.page.search.AllSearchView;

/**
 * Runs the search bar.
 */
public class AllSearchPresenterImpl implements AllSearchPresenter {

    private final AllSearchView view;

    public AllSearchPresenterImpl(AllSearchView view) {
        this.view = view;
    }

    @Override
    public void searchKeyword(Goods_Search_Hot_New keyword) {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void saveKeyword(Goods_Search_Hot_New keyword) {
    }
}
