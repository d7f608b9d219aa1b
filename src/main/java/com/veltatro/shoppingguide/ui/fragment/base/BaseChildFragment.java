package com.veltatro.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the seven pages of the main screen, which shows one and hides the others. A page counts
 * as visible while it is resumed and not hidden; becoming visible calls onVisible, then lazyLoad,
 * and becoming hidden calls onInvisible. The base inflates through initRootView and binds rootView.
 */
public abstract class BaseChildFragment extends Fragment {

    /** the host activity; static, so the pages' static helpers can reach it; cleared on detach */
    protected static Activity activity;
    protected View rootView;
    /** the user can see the page */
    protected boolean isVisible;
    /** the page's views are set up (set by the page) */
    protected boolean isPrepared;
    /** the view is created and bound (set by the base) */
    protected boolean isViewCreated;
    /** the page's visible start was sent */
    protected boolean isActive;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initRootView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        isViewCreated = true;
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        setVisible(!isHidden());
    }

    @Override
    public void onPause() {
        super.onPause();
        setVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            setVisible(!hidden);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
    }

    private void setVisible(boolean visible) {
        if (visible != isVisible) {
            isVisible = visible;
            if (visible) {
                onVisible();
                isActive = true;
                lazyLoad();
            } else {
                onInvisible();
                isActive = false;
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
    }

    protected void onInvisible() {
    }
}
