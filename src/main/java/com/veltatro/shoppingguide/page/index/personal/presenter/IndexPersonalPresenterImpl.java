package com.veltatro.shoppingguide.page.index.personal.presenter;

import com.veltatro.shoppingguide.page.index.personal.IndexPersonalView;

/**
 * Fills my page and answers its rows.
 */
public class IndexPersonalPresenterImpl implements IndexPersonalPresenter {

    private final IndexPersonalView view;

    public IndexPersonalPresenterImpl(IndexPersonalView view) {
        this.view = view;
    }

    @Override
    public void loadPageData() {
    }

    @Override
    public void refreshOnVisible() {
    }

    @Override
    public void loadInfo() {
    }

    @Override
    public void toPersonalPage(int code) {
    }

    @Override
    public void share() {
    }

    @Override
    public void checkUpdateOld() {
    }

    @Override
    public void checkUpdatePro() {
    }

    @Override
    public void toTradePage(int code) {
    }
}
