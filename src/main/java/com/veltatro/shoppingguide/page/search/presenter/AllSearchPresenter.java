/*
 * Contract of the results page: load its goods, search again and record a keyword in the history.
 */
package com.veltatro.shoppingguide.page.search.presenter;

import com.veltatro.shoppingguide.model.db.Goods_Search_Hot_New;

/**
 * Presenter of the search bar page.
 */
public interface AllSearchPresenter {
    void searchKeyword(Goods_Search_Hot_New keyword);

    void loadData();

    void saveKeyword(Goods_Search_Hot_New keyword);
}
