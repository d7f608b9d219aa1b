package com.veltatro.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lazy-loading base of the list and search pages. A page counts as visible while it is resumed and
 * its user can see it (the pager's primary page, or not hidden); each change calls onVisible or
 * onInvisible, and onVisible loads through lazyLoad once the page has set isPrepared.
 */
public abstract class BaseFragment extends Fragment {

    protected Activity mActivity;
    protected View rootView;
    /** the user can see the page */
    protected boolean isVisible;
    /** the page's views are set up (set by the page) */
    protected boolean isPrepared;
    /** resumed, so page statistics may be sent */
    protected boolean isActive;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initRootView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // the pages bind their views in onCreateView, so they are bound here
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        isActive = true;
        setVisible(getUserVisibleHint() && !isHidden());
    }

    @Override
    public void onPause() {
        super.onPause();
        setVisible(false);
        isActive = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            setVisible(isVisibleToUser && !isHidden());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            setVisible(!hidden && getUserVisibleHint());
        }
    }

    private void setVisible(boolean visible) {
        if (visible != isVisible) {
            isVisible = visible;
            if (visible) {
                onVisible();
            } else {
                onInvisible();
            }
        }
    }

    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void initView() {
    }

    public void initPresenter() {
    }

    protected void lazyLoad() {
    }

    protected void onVisible() {
        lazyLoad();
    }

    protected void onInvisible() {
    }
}
