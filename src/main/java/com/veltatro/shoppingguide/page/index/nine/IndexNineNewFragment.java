/*
 * Hosts the 九块九 page and serves as the IndexNineView that IndexNineNewPresenter drives. Views are
 * prepared in order: initRootView inflates the layout and fills the static swipe, coordinator and
 * app-bar fields. initView then adds the tab indicator, the float-button views and the app-bar
 * listener, marks the fragment prepared and calls lazyLoad. lazyLoad asks the presenter to load
 * only when the fragment is both visible and prepared and the pager has no adapter yet.
 * Pull-to-refresh goes to presenter.refreshData, and onDestroyView clears the bound and static
 * view references.
 */
package com.veltatro.shoppingguide.page.index.nine;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app523955.R;
import com.veltatro.shoppingguide.page.index.nine.presenter.IndexNineNewPresenter;
import com.veltatro.shoppingguide.page.index.nine.presenter.IndexNinePresenter;
import com.veltatro.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.veltatro.shoppingguide.ui.widget.HackyViewPager;
import com.veltatro.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.veltatro.shoppingguide.util.PageStatHelper;
import com.xckj.stat.sdk.core.StatTracker;

/**
 * DES：九块九页面Fragment
 */

public class IndexNineNewFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener, IndexNineView {

    @Bind(R.id.recycler_nine_new_top_navigation)
    RecyclerView recyclerNineNewNavigation;

    @Bind(R.id.tab)
    FrameLayout indicatorBase;

    @Bind(R.id.viewpager)
    HackyViewPager viewpager;

    /**
     * Not bound. initView finds it inside the indicator layout it inflates into indicatorBase, so
     * getTabLayout returns null before initView runs.
     */
    private CustomTabLayout tabLayout;
    /**
     * These static view fields are shared by every instance. Whichever instance last ran initRootView
     * or initView overwrites them, and onDestroyView clears them.
     */
    public static SwipeToLoadLayout swipeLayout;

    /**
     * These static accessors return null before any instance's initView and again after
     * onDestroyView.
     */
    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }

    public static LinearLayout getFloatToTopLayout() {
        return floatToTopLayout;
    }

    private static RelativeLayout floatBtnLayout;
    private static LinearLayout floatNumLayout, floatToTopLayout;
    private static TextView floatNumCurrent, floatNumTotal;

    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;

    /**
     * Returns false only for KEYCODE_BACK and true for every other key code; the event argument is
     * not read.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return true;
    }

    /**
     * Last AppBarLayout offset seen by the listener in initView: 0 when fully expanded, negative
     * while collapsing.
     */
    public static int verticalOffset = 0;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    /**
     * The tag travels in the arguments Bundle under the key "tag" rather than as a constructor
     * parameter, so the fragment keeps a no-argument constructor.
     */
    public static IndexNineNewFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexNineNewFragment fragment = new IndexNineNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Created in initPresenter. lazyLoad and onRefresh call it, so initPresenter must run before
     * either of them.
     */
    IndexNinePresenter presenter;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initPresenter() {
        presenter = new IndexNineNewPresenter(this);
    }

    @Override
    protected void lazyLoad() {
        // If either flag is false, nothing loads. initView's final lazyLoad call covers the case
        // where visibility came first.
        if (isVisible && isPrepared) {
            try {
                // A pager that already has an adapter is not loaded again when the fragment
                // becomes visible once more. Any exception thrown in this block is caught and
                // dropped.
                if (viewpager.getAdapter() == null) {
                    presenter.loadData(70002);
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The tracked page name is the class's simple name plus "_九块九", e.g.
        // "IndexNineNewFragment_九块九". The visit is also recorded under "9块9".
        StatTracker.onPageStart(getClass().getSimpleName() + "_" + "九块九");
        PageStatHelper.recordPage(getContext(), "9块9");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Pairs with onPageStart in onVisible. The end call is skipped while isActive is false.
        if (isActive) {
            StatTracker.onPageEnd();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public RecyclerView getRecyclerNavigation() {
        return recyclerNineNewNavigation;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public ViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    protected void initView() {
        // swipeLayout, appBarLayout and rootView are assigned in initRootView. It must run before
        // this method or the calls below fail on null.
        indicatorBase.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_tab_nine_new, indicatorBase, false));
        // The cast requires the view with id custom_smart_text_tab in the inflated indicator
        // layout to be a CustomTabLayout.
        tabLayout = (CustomTabLayout) indicatorBase.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTextSizes(14.0F, 14.0F);
        tabLayout.setScrollOffset(5);
        // Refresh starts disabled, and the offset listener below enables it once the app bar
        // reports a non-negative offset.
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setRefreshEnabled(false);
        // These lookups search the whole rootView, including the indicator just added. A missing
        // id yields null, which is then stored in the static field.
        floatBtnLayout = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        floatNumLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        floatToTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        floatNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);

        //监听AppBarLayout的展开状态，当其处于完全展开状态时才允许触发下拉刷新
        final SwipeToLoadLayout swipe = getSwipeLayout();
        // swipe is this instance's own layout, found through getSwipeLayout. The listener
        // therefore keeps toggling the right view even after another instance overwrites the
        // static swipeLayout.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                // Example: an offset of 0 (fully expanded) enables refresh, while an offset of -12
                // during a collapse disables it.
                verticalOffset = offset;
                if (verticalOffset >= 0) {
                    swipe.setRefreshEnabled(true);
                } else {
                    swipe.setRefreshEnabled(false);
                }
            }
        });
        // Set only after views and listeners exist. lazyLoad then covers the case where the
        // fragment became visible before it was prepared.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so container only supplies layout parameters and the view is not
        // added to it here.
        rootView = inflater.inflate(R.layout.fragment_index_nine_new, container, false);
        swipeLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);
    }

    @Override
    public FragmentManager getChildManager() {
        return getChildFragmentManager();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the @Bind fields, then the static view fields.
        ButterKnife.unbind(this);
        // From here on, static getters such as getFloatBtnLayout return null for every instance
        // sharing these fields until some instance runs initView again.
        swipeLayout = null;
        floatBtnLayout = null;
        floatNumLayout = null;
        floatToTopLayout = null;
        floatNumCurrent = null;
        floatNumTotal = null;
        coordinatorLayout = null;
        appBarLayout = null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onRefresh() {
        // Reached through SwipeToLoadLayout pulls, which the app-bar listener permits only at
        // offset 0 or above. presenter must already be set.
        presenter.refreshData();
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        // This instance's own, whichever instance last set the static field.
        return (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);
    }

    @Override
    public FrameLayout getIndicatorBase() {
        return indicatorBase;
    }

    /**
     * Bound-view getters hand the presenter the fields directly, so they return null before
     * binding and after onDestroyView.
     */
    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }
}
