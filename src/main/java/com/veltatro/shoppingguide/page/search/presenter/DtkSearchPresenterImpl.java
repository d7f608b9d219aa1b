package com.veltatro.shoppingguide.page.search.presenter;

import com.veltatro.shoppingguide.model.db.Goods_Search_Hot_New;
import com.veltatro.shoppingguide.page.search.DtkSearchView;

/**
 * Fills the search page's words and runs its searches.
 */
public class DtkSearchPresenterImpl implements DtkSearchPresenter {

    private final DtkSearchView view;

    public DtkSearchPresenterImpl(DtkSearchView view) {
        this.view = view;
    }

    @Override
    public void refreshHistory() {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void loadHotKeywords() {
    }

    @Override
    public void saveKeyword(Goods_Search_Hot_New keyword) {
    }
}
