/*
 * Shows one rush-buy round as a vertically scrolling goods list with pull-to-refresh, while
 * loading is handled by IndexDdqNewListPresenter. The round arrives as a serialized argument
 * through newInstance and is read back in initRootView. ButterKnife then binds the views, and
 * initView configures the list and calls lazyLoad, which asks the presenter to load only while the
 * list has no adapter. The presenter reads views back through the IndexDdqNewListView getters,
 * including tab bar, status and header views owned by the enclosing IndexDdqNewFragment. A touch
 * listener lets downward drags expand that parent's app bar before refresh can start.
 */
package com.veltatro.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import com.veltatro.shoppingguide.model.RushBuyRoundBean;
import com.veltatro.shoppingguide.page.index.ddq.presenter.IndexDdqNewListPresenter;
import com.veltatro.shoppingguide.page.index.ddq.presenter.IndexDdqNewListPresenterImpl;
import com.veltatro.shoppingguide.ui.fragment.base.BaseFragment;
import com.veltatro.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.veltatro.shoppingguide.util.PageStatHelper;
import com.veltatro.shoppingguide.util.common.LogUtil;
import com.veltatro.shoppingguide.util.recycler.SpaceItemDecoration;

/**
 * 首页-列表页面
 */

public class IndexDdqNewListFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, IndexDdqNewListView {

    /**
     * Assigned by ButterKnife in onCreateView and set back to null in onDestroyView, so these
     * fields are usable only while the fragment's view exists.
     */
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

    /**
     * Created in initView and handed to the presenter through getLayoutManager; lazyLoad also
     * reads the first visible row from it.
     */
    private LinearLayoutManager layoutManager;
    private RushBuyRoundBean rushBuyRound = new RushBuyRoundBean();
    private int retryCount = 0;
    /**
     * Created in initPresenter with this fragment as its view; every init, load and position
     * update goes through it.
     */
    private IndexDdqNewListPresenter presenter;
    /**
     * Static, so one value is shared by every instance. The last onPause or onResume call wins: 1 after onPause, 0
     * after onResume.
     */
    public static int pagePaused = 0;

    /**
     * The round is stored in the arguments bundle under "rushBuyRound", the key initRootView
     * reads. Create instances only through this method, because initRootView dereferences
     * getArguments without a null check.
     */
    public static IndexDdqNewListFragment newInstance(RushBuyRoundBean rushBuyRound) {
        Bundle args = new Bundle();
        args.putSerializable("rushBuyRound", rushBuyRound);
        IndexDdqNewListFragment fragment = new IndexDdqNewListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * A page view is recorded only when the fragment is active and its round has a round_show
     * value, so a round without that value is not counted.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        if (isActive && rushBuyRound.getRound_show() != null) {
            PageStatHelper.recordPage(getContext(), "咚咚抢");
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh passes 70001. The first load in lazyLoad passes 70004.
        presenter.loadData(70001);
    }


    @Override
    public void onPause() {
        super.onPause();
        pagePaused = 1;
    }

    @Override
    public void onResume() {
        super.onResume();
        pagePaused = 0;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isActive && rushBuyRound.getRound_show() != null) {
        }
    }

    @Override
    protected void lazyLoad() {
        // Runs only once both flags hold. initView sets isPrepared before calling this, so the
        // first visible pass can load.
        if (isVisible && isPrepared) {
            // Position 1 is the default, and it is overwritten below when the list already has an
            // adapter.
            presenter.setPosition(1);
            // A missing adapter marks the first load, which also needs a host activity. Later
            // visible passes keep the loaded list and only report the first visible row, so they
            // do not reload it.
            if (recyclerGoodsList.getAdapter() == null) {
                if (mActivity != null) {
                    presenter.init();
                    presenter.loadData(70004);
                }
            } else {
                presenter.setPosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initView() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(this.getActivity().getApplicationContext(), 10018, 15));
        // Must be set before lazyLoad(), or the call returns without loading.
        isPrepared = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // Tracks raw screen coordinates between move events to find the drag direction; lastTouchX
        // and lastTouchY carry the previous position from one call to the next.
        mSwipeToLoadLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int offsetX;
                int offsetY;
                int x = (int) event.getRawX();
                int y = (int) event.getRawY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        // Each move is measured against the previous move's position. If the last
                        // event was at y 300 and this one is at y 320, offsetY is 20, a downward
                        // drag.
                        offsetX = x - lastTouchX;
                        offsetY = y - lastTouchY;
                        lastTouchX = x;
                        lastTouchY = y;
                        // 手指向下滑动
                        if (offsetY > 0) {
                            // AppBar 有偏移时先交给 AppBar 处理，并禁用下拉刷新
                            if (IndexDdqNewFragment.scrollOffset < 0) {
                                // Refresh stays disabled until a later downward move finds
                                // scrollOffset at 0 or above; upward moves leave the flag
                                // unchanged.
                                IndexDdqNewFragment.appBarLayout.setExpanded(true, true);
                                mSwipeToLoadLayout.setRefreshEnabled(false);
                            } else {
                                mSwipeToLoadLayout.setRefreshEnabled(true);
                            }
                        }
                        LogUtil.log("IndexDdqNewListFragment--mSwipeToLoadLayout-offsetY-->" + offsetY);
                        break;
                    case MotionEvent.ACTION_DOWN:
                        break;
                }
                // Returning false leaves the event unconsumed, so SwipeToLoadLayout still handles
                // the same gesture after this listener has set its refresh flag.
                return false;
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container and replaces the placeholder bean with the
        // round passed to newInstance.
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new_list, container, false);
        rushBuyRound = (RushBuyRoundBean) getArguments().getSerializable("rushBuyRound");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the view fields, so getters such as getRecyclerGoodsList return null
        // afterward.
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public void initPresenter() {
        presenter = new IndexDdqNewListPresenterImpl(this);
    }

    @Override
    public BetterRecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public RushBuyRoundBean getRushBuyRound() {
        return rushBuyRound;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    /**
     * The parent views come from the enclosing IndexDdqNewFragment, so every list page shares the
     * same parent instances.
     */
    @Override
    public CoordinatorLayout getParentCoordinatorLayout() {
        return IndexDdqNewFragment.getCoordinatorLayout();
    }

    @Override
    public AppBarLayout getParentAppBarLayout() {
        return IndexDdqNewFragment.getAppBarLayout();
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public RelativeLayout getRelativeEmptyBase() {
        return relativeEmptyBase;
    }

    @Override
    public RelativeLayout getParentTabBar() {
        return IndexDdqNewFragment.getTabBarLayout();
    }

    @Override
    public LinearLayout getParentErrorLayout() {
        // Unlike the static getters above, these reach the parent through getParentFragment and
        // cast it. This fragment must therefore be a child of IndexDdqNewFragment, or the cast
        // throws ClassCastException, or NullPointerException when there is no parent.
        return ((IndexDdqNewFragment) getParentFragment()).getErrorContainer();
    }

    @Override
    public LinearLayout getParentLoadingLayout() {
        return ((IndexDdqNewFragment) getParentFragment()).getLoadingContainer();
    }

    /**
     * Raw screen coordinates of the last move event, kept per instance for the touch listener;
     * both start at 0.
     */
    int lastTouchX = 0;
    int lastTouchY = 0;
}
