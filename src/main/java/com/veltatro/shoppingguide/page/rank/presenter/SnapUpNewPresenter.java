/*
 * Contract of the rank screen, which needs a single init call.
 */
package com.veltatro.shoppingguide.page.rank.presenter;

/**
 * Presenter of the rank screen.
 */
public interface SnapUpNewPresenter {
    void init();
}
