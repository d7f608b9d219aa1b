package com.veltatro.shoppingguide.page.search.presenter;

import com.veltatro.shoppingguide.model.db.Goods_Search_Hot_New;

/**
 * Presenter of the search page.
 */
public interface DtkSearchPresenter {
    void refreshHistory();

    void loadData();

    void loadHotKeywords();

    void saveKeyword(Goods_Search_Hot_New keyword);
}
