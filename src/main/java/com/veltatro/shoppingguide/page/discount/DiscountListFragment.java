/*
 * Shows one category's goods as a vertical list with pull-to-refresh, and hands loading, list
 * position and visibility changes to a DiscountListPresenterImpl through the DiscountListView
 * getters. The arguments from newInstance become categoryId and bannerUrl in initRootView.
 * initView sets up the list, marks the fragment prepared and calls lazyLoad, which starts the
 * first load only once the fragment is both visible and prepared. The float-button views come from
 * the host DiscountActivity captured in onAttach, so the fragment works only inside that activity.
 */
package com.veltatro.shoppingguide.page.discount;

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
import com.veltatro.shoppingguide.page.discount.presenter.DiscountListPresenter;
import com.veltatro.shoppingguide.page.discount.presenter.DiscountListPresenterImpl;
import com.veltatro.shoppingguide.ui.fragment.base.BaseFragment;
import com.veltatro.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.veltatro.shoppingguide.util.PageStatHelper;
import com.veltatro.shoppingguide.util.common.LogUtil;
import com.veltatro.shoppingguide.util.recycler.SpaceItemDecoration;

public class DiscountListFragment
        extends BaseFragment
        implements OnRefreshListener, OnItemClickListener, DiscountListView {

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;//无限加载的商品列表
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
    LinearLayout linearLoading;//等待
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;

    /**
     * -1 and "" hold until initRootView sets them.
     */
    private int categoryId = -1;
    private String bannerUrl = "";
    private LinearLayoutManager layoutManager;
    private DiscountListPresenter presenter;
    private int pageNumber = 0;
    /**
     * Static, so shared by every instance: 0 after onResume, 1 after onPause.
     */
    public static int pagePaused = 0;
    /**
     * The host activity, set in onAttach: the float-button getters below read its views.
     */
    DiscountActivity activity;

    /**
     * Keys "cid" and "cBanner" must match the ones read in initRootView.
     */
    public static DiscountListFragment newInstance(int cid, String cBanner) {
        Bundle fragmentArgs = new Bundle();
        // The int is boxed to an Integer, and initRootView's getInt still reads it because Bundle
        // getInt accepts a stored Integer. Example: newInstance(3, url) gives categoryId 3 and
        // bannerUrl url.
        fragmentArgs.putSerializable("cid", cid);
        fragmentArgs.putSerializable("cBanner", cBanner);
        DiscountListFragment fragment = new DiscountListFragment();
        fragment.setArguments(fragmentArgs);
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
        // Reports hiding only when isActive holds and a presenter exists; otherwise the change is
        // dropped, not queued.
        if (isActive&&null!=presenter) {
            presenter.onVisibilityChanged(false);
        }
    }

    @Override
    protected void lazyLoad() {
        LogUtil.log("IndexDdqListFragment_lazyLoad--isVisible-->" + isVisible);
        // Does nothing until initView has set isPrepared, and only while visible.
        if (isVisible && isPrepared) {
            // The position is reset to 1 before either branch. If the list already has an adapter,
            // it is then overwritten with the first visible row, which is -1
            // (RecyclerView.NO_POSITION) when the list shows nothing.
            presenter.setCurrentPosition(1);
            if (recyclerGoodsList != null) {
                // A missing adapter selects the first-load path; once an adapter is set, later
                // calls only update the position.
                if (recyclerGoodsList.getAdapter() == null) {
                    // Skips the first load while mActivity is null.
                    if (mActivity != null) {
                        presenter.initList();
                        // The first load passes 70004 while onRefresh passes 70001, so the
                        // presenter gets a different code for each path.
                        presenter.loadData(70004);
                    }
                } else {
                    presenter.setCurrentPosition(layoutManager.findFirstVisibleItemPosition());
                }
            }
        }
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_discount_list,
                container, false);
        // Both reads depend on the arguments from newInstance: a fragment built another way has
        // null arguments and throws here, and a missing cid key reads as 0.
        bannerUrl = getArguments().getString("cBanner");
        categoryId = getArguments().getInt("cid");
    }

    @Override
    protected void initView() {
        recyclerGoodsList.setHasFixedSize(true);
        // The layout manager must be set before the lazyLoad call below, because its
        // adapter-present branch reads layoutManager.
        layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10015, 5));
        // Setting isPrepared and then calling lazyLoad lets a fragment that is already visible
        // when its views are ready load at once; before this point lazyLoad returns without
        // loading.
        isPrepared = true;
        this.lazyLoad();
        //设置下拉刷新接口
        mSwipeToLoadLayout.setOnRefreshListener(this);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the view from super.onCreateView; they stay null before this
        // and after onDestroyView unbinds them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh()
    {
        // Each pull-to-refresh calls loadData with 70001 and nothing else, so all refresh handling
        // happens in the presenter.
        presenter.loadData(70001);

    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not a DiscountActivity; the three
        // float-button getters read this field and throw NullPointerException before onAttach.
        activity = (DiscountActivity) context;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Page recording and the visibility report happen only while isActive holds; the presenter
        // call is also skipped when there is no presenter.
        if (isActive) {
            PageStatHelper.recordPage(getContext(), "折上折");
            LogUtil.log("DiscountListFragment_onVisible---->" + categoryId);
            if(null!=presenter) {
                presenter.onVisibilityChanged(true);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pagePaused = 1;
    }

    @Override
    public void initPresenter() {
        presenter = new DiscountListPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        // Returns the base class's mActivity, not the activity field set in onAttach.
        return mActivity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getBannerUrl() {
        return bannerUrl;
    }

    @Override
    public int getCategoryId() {
        return categoryId;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyLayout() {
        return relativeEmptyBase;
    }

    @Override
    public RelativeLayout getFloatButtonLayout() {
        return activity.getFloatButtonLayout();
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return activity.getFloatNumLayout();
    }

    @Override
    public LinearLayout getToTopLayout() {
        return activity.getToTopLayout();
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getErrorButton() {
        return btnErrorReload;
    }
}
