package com.veltatro.shoppingguide.page.index.editor.presenter;

import com.veltatro.shoppingguide.page.index.editor.EditorView;

/**
 * Loads the editor's page into the web view.
 */
public class EditorPresenterImpl implements EditorPresenter {

    private final EditorView view;

    public EditorPresenterImpl(EditorView view) {
        this.view = view;
    }

    @Override
    public void initView() {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void refresh() {
    }
}
