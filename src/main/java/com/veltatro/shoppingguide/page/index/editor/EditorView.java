/*
 * Lets the presenter reach the host screen: its Activity, plus the web view with its progress bar,
 * the pull-to-refresh layout, and the error panel with its reload button. IndexEditorSayFragment
 * implements it and passes itself to EditorPresenterImpl.
 */
package com.veltatro.shoppingguide.page.index.editor;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import im.delight.android.webview.AdvancedWebView;

public interface EditorView {

    /**
     * 返回宿主页面
     */
    Activity getHostActivity();

    SwipeToLoadLayout getSwipeToLoadLayout();

    /**
     * 获取WEBVIEW
     */
    AdvancedWebView getWebView();


    /**
     * 获取进度
     */
    ProgressBar getProgressBar();


    /**
     * 获取加载失败重载按钮
     */
    Button getReloadButton();


    /**
     * 获取错误提示LinearLayout
     */
    LinearLayout getErrorLayout();


}
