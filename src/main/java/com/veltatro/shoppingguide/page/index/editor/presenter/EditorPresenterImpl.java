/*
 * Shows the editor's page in a web view. initView wires the progress bar, the error panel, the
 * stop of pull-to-refresh and the reload button. loadData then asks the server for the page
 * address on an io thread and loads it into the web view on the main thread. The address is kept
 * in url, so refresh can reload the page without asking for it again. initView should run before
 * loadData, so that load progress and errors reach the views.
 */
package com.veltatro.shoppingguide.page.index.editor.presenter;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.veltatro.shoppingguide.network.ApiClient;
import com.veltatro.shoppingguide.network.ApiParamUtil;
import com.veltatro.shoppingguide.network.ApiResponse;
import com.veltatro.shoppingguide.page.index.editor.EditorView;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Loads the editor's page, whose address the server gives, into the web view.
 */
public class EditorPresenterImpl implements EditorPresenter {

    private final EditorView view;
    /**
     * Null until the first successful answer. refresh takes null to mean the address must be
     * fetched again.
     */
    private String url;

    public EditorPresenterImpl(EditorView view) {
        this.view = view;
    }

    @Override
    public void initView() {
        view.getWebView().setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                ProgressBar progressBar = view.getProgressBar();
                progressBar.setProgress(newProgress);
                // The bar stays visible while progress is under 100 and hides at 100.
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        view.getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                // Any load error shows the error panel. Only the reload button hides it again.
                view.getErrorLayout().setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                // Stops the pull-to-refresh spinner whenever a page finishes, including one that
                // ended in an error.
                view.getSwipeToLoadLayout().setRefreshing(false);
            }
        });
        view.getReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel is hidden before reloading, so a good reload leaves it closed. A new
                // error shows it again.
                view.getErrorLayout().setVisibility(View.GONE);
                refresh();
            }
        });
    }

    @Override
    public void loadData() {
        Map<String, Object> params = new HashMap<>();
        params.put("r", ApiParamUtil.toParamValue("editor/url"));
        ApiClient.create(ApiClient.BASE_URL).fetchEditorUrl(ApiParamUtil.buildRequestParams(params, view.getHostActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<String>>() {
                    @Override
                    public void call(ApiResponse<String> response) {
                        // Stored before the unbound check, so a later refresh can reuse the
                        // address even when this answer came too late to show.
                        url = response.getData();
                        // Skipped once the views are unbound.
                        if (view.getWebView() == null) {
                            return;
                        }
                        view.getWebView().loadUrl(url);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The failure path checks for unbound views the same way as the success
                        // path. url stays null here, so the next refresh asks again.
                        if (view.getSwipeToLoadLayout() == null) {
                            return;
                        }
                        view.getSwipeToLoadLayout().setRefreshing(false);
                        view.getErrorLayout().setVisibility(View.VISIBLE);
                    }
                });
    }

    /** Loads the page again, or asks for its address again when that failed. */
    @Override
    public void refresh() {
        if (url == null) {
            loadData();
        } else {
            view.getWebView().loadUrl(url);
        }
    }
}
