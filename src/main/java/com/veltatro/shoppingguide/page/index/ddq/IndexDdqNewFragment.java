/*
 * Hosts a page with a tab bar, an indicator strip and a view pager, which IndexDdqPresenterImpl
 * fills through the getters of IndexDdqFragmentView. initRootView inflates the layout and places
 * the float-button, coordinator, app bar and tab bar views in static fields, where other classes
 * read them. initView then hooks the app bar offset into scrollOffset and starts lazyLoad. The
 * load runs only while the page is visible, its view exists and the pager still has no adapter.
 * Visibility changes open and close the "咚咚抢" page in the stats services. onDestroyView unbinds
 * the fields and clears every static handle.
 */
package com.veltatro.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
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

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app523955.R;
import com.veltatro.shoppingguide.page.index.ddq.presenter.IndexDdqPresenter;
import com.veltatro.shoppingguide.page.index.ddq.presenter.IndexDdqPresenterImpl;
import com.veltatro.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.veltatro.shoppingguide.ui.widget.HackyViewPager;
import com.veltatro.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.veltatro.shoppingguide.util.PageStatHelper;
import com.veltatro.shoppingguide.util.common.LogUtil;
import com.xckj.stat.sdk.core.StatTracker;

public class IndexDdqNewFragment extends BaseChildFragment implements IndexDdqFragmentView {

    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;
    @Bind(R.id.recycler_indicator)
    RecyclerIndicatorView recIndicator;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;//主 viewpager
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;//错误刷新


    /**
     * Latest vertical offset of the app bar, written by the listener in initView and shared by
     * all instances.
     */
    public static int scrollOffset = 0;
    /**
     * Created in initPresenter. lazyLoad calls loadData on it, so if it is still null the
     * resulting exception is caught there and only logged.
     */
    private IndexDdqPresenter presenter;
    /**
     * These static handles are replaced each time initRootView runs, so they always point at the most
     * recently inflated layout, and cleared with its view.
     */
    private static RelativeLayout relativeFloatBtn;
    private static LinearLayout linearFloatBtnNum;
    private static LinearLayout linearFloatBtnToTop;
    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;
    private static RelativeLayout tabBarLayout;

    /**
     * Like the private handles, these are overwritten by initRootView and nulled in onDestroyView.
     * They are public, so callers can read them directly as well as through the getters.
     */
    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;


    /**
     * These static getters return the views of the most recently inflated layout. They return null
     * before the first initRootView and after any onDestroyView.
     */
    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    public static CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    public static AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static RelativeLayout getTabBarLayout() {
        return tabBarLayout;
    }

    /**
     * Returns false only for KEYCODE_BACK. Any other key code, for example KEYCODE_MENU, returns
     * true; event is not read.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

        } else {
            return true;
        }
        return false;
    }

    /**
     * This getter and the ones below answer IndexDdqFragmentView with the fields bound by the view
     * binder, so they return null once onDestroyView has unbound them.
     */
    @Override
    public LinearLayout getErrorContainer() {
        return linearErrorReload;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void initPresenter() {
        presenter = new IndexDdqPresenterImpl(this);
    }

    @Override
    protected void lazyLoad() {
        // Both flags must be set. initView sets the view flag and then calls this, so whichever
        // condition comes last starts the load.
        if (isVisible && isViewCreated) {
            try {
                // The empty branch is deliberate: a pager that already has an adapter means the
                // data is loaded, so showing the page again does not fetch it a second time.
                if (viewpager != null && viewpager.getAdapter() != null) {

                } else {
                    presenter.loadData();
                }
            } catch (Exception e) {
                LogUtil.log("IndexFragments-error-->" + e.toString());
            }
        }

    }

    @Override
    protected void onVisible() {
        // The base class handles visibility first, and then three page-start records are made:
        // Baidu stats, the stats SDK under the class name plus suffix, and PageStatHelper.
        super.onVisible();
        // 百度统计页面打开
        StatService.onPageStart(getActivity(), "咚咚抢");
        // 统计 SDK 页面打开
        StatTracker.onPageStart(getClass().getSimpleName() + "_咚咚抢");
        PageStatHelper.recordPage(getContext(), "咚咚抢");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // The end events are sent only while the page counts as resumed, so each one pairs with a
        // start sent in onVisible.
        if (isActive) {
            // 百度统计页面结束
            StatService.onPageEnd(getActivity(), "咚咚抢");
            // 统计 SDK 页面结束
            StatTracker.onPageEnd();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView() {
        // Relies on appBarLayout being assigned in initRootView, so initRootView must run before this.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // AppBarLayout reports 0 when fully expanded and negative values as it collapses.
                // For example, collapsing it by 120 px stores -120.
                scrollOffset = verticalOffset;
            }
        });

        isViewCreated = true;
        lazyLoad();
    }


    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false for attachToRoot means container only supplies the layout params; the view
        // is not added to container here.
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new, container, false);

        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);
        // This is the same id that the binder assigns to relativeTabBac, so tabBarLayout and
        // getTabBar refer to one view.
        tabBarLayout = (RelativeLayout) rootView.findViewById(R.id.relative_tab_bac);

    }

    @Override
    public void onDestroyView() {
        // The base class runs first. Clearing the statics here means the static getters return
        // null until another instance inflates its layout.
        super.onDestroyView();
        // Clears the fields marked @Bind through the generated binder, then the static handles.
        ButterKnife.unbind(this);
        relativeFloatBtn = null;
        linearFloatBtnNum = null;
        linearFloatBtnToTop = null;
        tvFloatBtnNumCurrent = null;
        tvFloatBtnNumTotal = null;
        tabBarLayout = null;
        coordinatorLayout = null;
        appBarLayout = null;
    }

    /**
     * The tag is stored in the arguments under the key "tag", so it is restored with the fragment
     * when the system recreates it.
     */
    public static IndexDdqNewFragment newInstance(String tag) {

        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexDdqNewFragment fragment = new IndexDdqNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public RelativeLayout getTabBar() {
        return relativeTabBac;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public Activity getContextActivity() {
        // Returns the activity field inherited from the base class rather than calling
        // getActivity.
        return activity;
    }

    @Override
    public FragmentManager getSupportFragmentManager() {
        // Uses the child fragment manager, so fragments added through it belong to this fragment
        // and follow its lifecycle rather than the activity's.
        return getChildFragmentManager();
    }

    @Override
    public RecyclerIndicatorView getIndicatorView() {
        return recIndicator;
    }

    @Override
    public LinearLayout getLoadingContainer() {
        return linearLoading;
    }
}
