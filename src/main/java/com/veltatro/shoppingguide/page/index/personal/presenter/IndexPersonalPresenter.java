/*
 * Declares what my page asks of its presenter: loading, info, navigation by code, sharing and
 * update checks.
 */
package com.veltatro.shoppingguide.page.index.personal.presenter;

/**
 * Presenter of my page.
 */
public interface IndexPersonalPresenter {
    void loadPageData();

    void refreshOnVisible();

    void loadInfo();

    void toPersonalPage(int code);

    void share();

    void checkUpdateOld();

    void checkUpdatePro();

    void toTradePage(int code);
}
