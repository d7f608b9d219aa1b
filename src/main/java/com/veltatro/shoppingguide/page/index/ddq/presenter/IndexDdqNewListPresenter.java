/*
 * Contract for one round's list page: wire the views once, track the scroll position, then load
 * goods.
 */
package com.veltatro.shoppingguide.page.index.ddq.presenter;

/**
 * Presenter of one rush-buy round's goods list.
 */
public interface IndexDdqNewListPresenter {
    void init();

    void setPosition(int position);

    void loadData(int code);
}
