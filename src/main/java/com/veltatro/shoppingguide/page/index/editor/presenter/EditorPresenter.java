/*
 * Contract for the editor page: wire the web view, fetch its address, then reload on demand.
 */
package com.veltatro.shoppingguide.page.index.editor.presenter;

/**
 * Presenter of the editor's web page.
 */
public interface EditorPresenter {
    void initView();

    void loadData();

    void refresh();
}
