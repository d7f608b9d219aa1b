/*
 * Shows the editor page as a pull-to-refresh web view inside a child fragment, with loading and
 * refreshing delegated to an EditorPresenter built from this instance. initRootView inflates the
 * layout and takes the web view, Butter Knife fills the other widgets, and initView wires refresh
 * and starts the first load. The fragment answers the presenter's widget requests through
 * EditorView, pauses or resumes the web view as the page turns invisible or visible, and reports
 * page time to two stat services.
 */
package com.veltatro.shoppingguide.page.index.editor;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app523955.R;
import com.veltatro.shoppingguide.page.index.editor.presenter.EditorPresenter;
import com.veltatro.shoppingguide.page.index.editor.presenter.EditorPresenterImpl;
import com.veltatro.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.veltatro.shoppingguide.util.common.LogUtil;
import com.xckj.stat.sdk.core.StatTracker;

import im.delight.android.webview.AdvancedWebView;

public class IndexEditorSayFragment extends BaseChildFragment implements View.OnClickListener,OnRefreshListener,EditorView {

    @Bind(R.id.index_editor_tv_title)
    TextView tvWebTitle;

    @Bind(R.id.progress_webview_editor_say)
    ProgressBar progressBarWeb;

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;

    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;

    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;

    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    /**
     * Static, so every instance shares it. Whichever instance last ran initRootView supplies the view
     * that all instances pause, resume and return from getWebView, until onDestroyView clears it.
     */
    static AdvancedWebView webView;

    /**
     * Made by initPresenter; serves initView and onRefresh of this instance.
     */
    private EditorPresenter presenter;



    /**
     * The tag goes into the arguments bundle under key "tag", and the framework keeps those
     * arguments when it recreates the fragment.
     */
    public static IndexEditorSayFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexEditorSayFragment fragment = new IndexEditorSayFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initPresenter() {
        presenter=new EditorPresenterImpl(this);
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The same page name goes to both trackers here and to StatService.onPageEnd in
        // onInvisible, so each start pairs with its end.
        StatService.onPageStart(getActivity().getApplicationContext(), "小编说");
        StatTracker.onPageStart(getClass().getSimpleName() + "_小编说");


        // webView stays null until initRootView has run at least once.
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Any exception from the stat calls or the web view pause is logged and swallowed, so
        // hiding the page never fails on it.
        try {
            //百度统计
            StatService.onPageEnd(getActivity(), "小编说");
            StatTracker.onPageEnd();
            if (webView != null) {
                webView.onPause();
            }
        } catch (Exception e) {
            LogUtil.error("IndexPersonalFragment-->" + e.toString());
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView() {
        // presenter is set only by initPresenter, so that must have run before this method, or the
        // presenter calls throw NullPointerException.
        tvWebTitle.setText("小编说");
        // Registering this fragment routes each pull gesture to onRefresh, and from there to
        // presenter.refresh.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        presenter.initView();
        presenter.loadData();
    }

    @Override
    public Activity getHostActivity() {
        // activity is an inherited field; this returns whatever the base class stored there.
        return activity;
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the container itself attaches the returned
        // rootView.
        rootView = inflater.inflate(R.layout.fragment_index_editor_say, container, false);
        // Overwrites the shared static field, so the newest instance's web view replaces any
        // earlier one.
        webView = (AdvancedWebView) rootView.findViewById(R.id.swipe_target);
        // isPrepared and lazyLoad come from the base class; lazyLoad is empty here, so nothing
        // loads at this point and the first load waits for initView.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public AdvancedWebView getWebView() {
        return webView;
    }

    @Override
    public void onDestroyView() {
        // After unbind, the bound view fields are null, and so is the static webView.
        super.onDestroyView();
        ButterKnife.unbind(this);
        webView = null;
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public ProgressBar getProgressBar() {
        // Null once onDestroyView has unbound the views, like the other widget getters.
        return progressBarWeb;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

}
