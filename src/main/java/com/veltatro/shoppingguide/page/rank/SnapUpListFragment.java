/*
 * Shows one category's list page and passes itself to SnapUpListPresenterImpl as the
 * SnapUpListView the presenter reads its views from. newInstance stores the category id as the
 * "cid" argument, and initRootView inflates the layout and reads that id back. onCreateView binds
 * the fields, and initView sets up the list before calling lazyLoad. lazyLoad starts the first
 * load only once the page is both visible and prepared; later visits only pass the first visible
 * row to the presenter.
 */
package com.veltatro.shoppingguide.page.rank;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app523955.R;
import com.veltatro.shoppingguide.page.rank.presenter.SnapUpListPresenterImpl;
import com.veltatro.shoppingguide.page.rank.presenter.SnapUpListPresenter;
import com.veltatro.shoppingguide.ui.fragment.base.BaseFragment;
import com.veltatro.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.veltatro.shoppingguide.util.common.LogUtil;
import com.veltatro.shoppingguide.util.PageStatHelper;
import com.veltatro.shoppingguide.util.recycler.SpaceItemDecoration;

/**
 * List page for one category. It hands its views to the presenter through SnapUpListView; the
 * float-button views come from the host SnapUpNewActivity, not from this fragment's layout.
 */
public class SnapUpListFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, SnapUpListView {
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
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
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;

    private LinearLayoutManager layoutManager;

    private SnapUpListPresenter presenter;
    /**
     * Stays -1 until initRootView reads the argument, and getCategoryId hands it to the presenter.
     */
    private int categoryId = -1;
    /**
     * Shared by every instance: onPause() sets it to 1 and onResume() sets it back to 0.
     */
    public static int pagePaused = 0;

    // the host activity, set in onAttach; only used to reach its float button views
    SnapUpNewActivity activity;

    private int lastPosition = 0;

    /**
     * The id is stored as an Integer under "cid" and read back with getInt, so the key names must
     * match; a fragment built without this method has no arguments to read.
     */
    public static SnapUpListFragment newInstance(int id) {
        Bundle args = new Bundle();
        args.putSerializable("cid", id);
        SnapUpListFragment fragment = new SnapUpListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        pagePaused = 0;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (isActive) {
            PageStatHelper.recordPage(getContext(), "榜单");
            LogUtil.log("SnapUpListFragment_onVisible---->" + categoryId);
        }
    }

    @Override
    protected void lazyLoad() {
        LogUtil.log("IndexDdqListFragment_lazyLoad--isVisible-->" + isVisible);
        // Both flags must hold, and isPrepared is set only in initView, so calls that arrive
        // before the views exist do nothing; a page that becomes visible early is loaded when
        // initView calls in.
        if (isVisible && isPrepared) {
            // Position 1 is kept for a first load; when an adapter already exists it is replaced
            // by the first visible row, e.g. 7 if the user had scrolled so row 7 is on top.
            presenter.setCurrentPosition(1);
            // A null adapter means nothing has been shown yet, so this is the only branch that
            // calls init and loadData.
            if (recyclerGoodsList.getAdapter() == null) {
                if (mActivity != null) {
                    presenter.init();
                    presenter.loadData(70004);
                }
            } else {
                presenter.setCurrentPosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initView() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10014, 5));
        // Must be set before lazyLoad, or lazyLoad's check fails and the first load never starts
        // from here.
        isPrepared = true;
        lazyLoad();

        // Pull-to-refresh is switched off right after the listener is set, so onRefresh runs only
        // if refresh is enabled again elsewhere.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setRefreshEnabled(false);
    }

    @Override
    public void initPresenter() {
        presenter = new SnapUpListPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the view the base class returns, so the @Bind fields stay null until
        // super.onCreateView has built it.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_snap_up_list, container, false);
        // getArguments() must be non-null here, which newInstance guarantees.
        categoryId = getArguments().getInt("cid");
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onRefresh() {
        // Reloads through the same loadData path as the first load, with a different request code.
        presenter.loadData(70001);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is any other activity, and the float-button
        // getters below depend on this field.
        activity = (SnapUpNewActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super.onDestroyView() nulls every bound field, so view access after this point sees
        // null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        pagePaused = 1;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getEmptyBaseLayout() {
        return relativeEmptyBase;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        // The host SnapUpNewActivity's own view, set in onAttach.
        return activity.getFloatBtnNumLayout();
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return activity.getFloatBtnToTopLayout();
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        return activity.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    public Activity getHostActivity() {
        // mActivity comes from the base class, unlike the activity field that the float-button
        // getters use.
        return mActivity;
    }

    @Override
    public TextView getCurrentNumText() {
        return activity.getCurrentNumText();
    }

    @Override
    public TextView getTotalNumText() {
        return activity.getTotalNumText();
    }

    @Override
    public int getCategoryId() {
        return categoryId;
    }

}
