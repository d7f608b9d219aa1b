/*
 * Hosts the home page: a pager of category pages under a custom tab strip, search and footprint
 * entries in the title bar, a drop-down grid for picking a category, an error-reload area and a
 * float view. initRootView inflates the layout and fills the static view fields, onCreateView
 * binds the @Bind fields, initPresenter creates the static HomeDataHolder, and initView needs all
 * three to wire the tabs, listeners and presenter loads. The presenter and many views are static,
 * so static helpers such as jumpToPushedPage, handleBackKey and refreshAllState work without an
 * instance. Those helpers act on whichever instance set that state last. onDestroyView and
 * onDestroy clear that state.
 */
package com.veltatro.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app523955.R;
import com.veltatro.shoppingguide.model.db.Today_Classify;
import com.veltatro.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.veltatro.shoppingguide.page.index.aindex.IndexActivity;
import com.veltatro.shoppingguide.page.index.home.presenter.HomeDataHolder;
import com.veltatro.shoppingguide.cache.prefs.ClassifyCache;
import com.veltatro.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.veltatro.shoppingguide.ui.widget.DragFloatView;
import com.veltatro.shoppingguide.ui.widget.HackyViewPager;
import com.veltatro.shoppingguide.ui.widget.MyGridView;
import com.veltatro.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.veltatro.shoppingguide.util.PageStatHelper;
import com.veltatro.shoppingguide.util.common.DensityUtil;
import com.veltatro.shoppingguide.util.common.LogUtil;
import com.xckj.stat.sdk.core.StatTracker;

import java.util.List;

/**
 * 首页 - 今日新品页面
 */
public class IndexHomeFragment extends BaseChildFragment implements View.OnClickListener, IndexFloatHost {

    @Bind(R.id.linear_title_search_bac)
    LinearLayout linearTitleSearchBac;
    @Bind(R.id.tv_search_keyword)
    TextView tvTitleSearchDesc;
    @Bind(R.id.linear_title_foot)
    LinearLayout linearTitleFoot;
    @Bind(R.id.linear_today_deploy)
    LinearLayout linearTodayDeploy;
    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.linear_tab_pick)
    LinearLayout linear_tab_pick;
    @Bind(R.id.tv_tab_pick)
    TextView tv_tab_pick;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.drag_float_view_index_ad)
    DragFloatView dragFloatViewBase;
    @Bind(R.id.linear_float_close)
    LinearLayout linearFloatClose;
    @Bind(R.id.image_float_index_ad)
    ImageView imageFloatContent;
    @Bind(R.id.view_cut_line_indicator)
    View viewCutLineIndicator;
    private PageVisibilityListener pageVisibilityListener;
    /**
     * Static, so every instance shares it. initRootView sets it, and the static helpers and
     * getViewPager read whichever instance inflated last.
     */
    public static HackyViewPager viewPager;

    /**
     * 今日新品布局
     */
    private static LinearLayout layoutTodayPop;

    private static ImageView imgTodayDeploy;
    private static MyGridView gridTodayDeploy;
    /**
     * animRotateDeploy is replaced on every open, close and deploy click; toggleTodayPop calls
     * reset on the old one before loading the next.
     */
    private static Animation animRotateDeploy, animPop, animPopLayoutDismiss;
    private static TextView tvTodayChoseType;

    private static View viewPopClose;
    /**
     * 0 means the category pop is closed and 1 means it is open; the deploy click in initView
     * reads it to decide which way to toggle.
     */
    private static int deployState;
    /**
     * Only jumpToPushedPage sets this true, when it acted on a push; onDestroyView sets it back to
     * false.
     */
    public static boolean todayPopShown = false;
    /**
     * Set in initView from the inflated indicator layout, so getTabLayout returns null before
     * initView runs.
     */
    private CustomTabLayout customTabLayout;

    private static LinearLayout linearTitleTodayNew;
    /**
     * Static, replaced by each initPresenter call and cleared in onDestroy. The static helpers
     * throw NullPointerException if initPresenter has not run yet.
     */
    private static HomeDataHolder presenter;

    private static RelativeLayout relativeFloatBtn;
    private static LinearLayout linearFloatBtnNum;
    private static TextView tvFloatBtnNumCurrent, tvFloatBtnNumTotal;

    private static LinearLayout linearFloatBtnToTop;

    private static View viewCutLine;

    /**
     * These static getters return the views found by the last initRootView, or null once
     * onDestroyView has cleared them.
     */
    public static View getViewCutLine() {
        return viewCutLine;
    }


    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public static TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    /**
     * 回调接口
     */
    public interface PageVisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

    /**
     * Delegates to the static presenter, so it refreshes whichever fragment created the presenter
     * last.
     */
    public static void refreshFloatState() {
        presenter.refreshFloatState();
    }

    /**
     * Tabs are rebuilt before the float state and search keyword, the same order initView uses.
     */
    public static void refreshAllState() {
        presenter.initTabs();
        presenter.refreshFloatState();
        presenter.loadSearchKeyword();
    }

    /**
     * 推送使用
     */
    public static void jumpToPushedPage() {
        // Acts only after initRootView has run and IndexActivity.pushPending is set. Otherwise
        // this does nothing and todayPopShown becomes false.
        todayPopShown = layoutTodayPop != null && IndexActivity.pushPending;
        if (todayPopShown) {
            toggleTodayPop(false);
            //首页分类label集合
            List<Today_Classify> todayClassifyList = HomeDataHolder.todayClassifyList;
            //选中页面
            int currentPage = 0;
            LogUtil.debug("push-todayClassifyList-->" + (todayClassifyList != null ? todayClassifyList.size() : 0));
            if (todayClassifyList != null && todayClassifyList.size() > 0) {
                //获取选中分类
                String selectedCid = ClassifyCache.getSelectedCid();
                // The last index whose cid text equals the cached selected cid wins. For example,
                // cids 3, 8 and 12 with "8" selected give page 1, and no match leaves page 0.
                for (int i = 0; i < todayClassifyList.size(); i++) {
                    // Concatenating with "" turns the cid into a String so equals can compare it
                    // with the cached value.
                    String cid = "" + todayClassifyList.get(i).getCid();
                    if (cid.equals(selectedCid)) {
                        currentPage = i;
                    }
                }
            }
            LogUtil.debug("push-currentPage-->" + currentPage);
            // The flag is cleared before switching, so a later call acts only after a new push
            // sets it again.
            IndexActivity.pushPending = false;
            viewPager.setCurrentItem(currentPage, true);
        }
    }

    /**
     * 切换频道
     */
    private void selectPage(int position) {
        // Closes the pop first; the pop's grid positions map one-to-one onto pager positions.
        toggleTodayPop(false);
        viewPager.setCurrentItem(position, true);
    }

    /**
     * Returns true for every key except back, including keys this method ignores. For back it
     * returns true only if the pop was open and got closed; otherwise it returns false so the host
     * can handle back. Needs initRootView to have run.
     */
    public static boolean handleBackKey(final int keyCode, KeyEvent keyEvent) {
        boolean handled = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // isShown is false if this layout or any ancestor is not visible, so a hidden parent
            // counts as a closed pop.
            if (layoutTodayPop.isShown()) {
                toggleTodayPop(false);
            } else {
                handled = false;
            }
        }
        return handled;
    }

    /**
     * Runs each time the pop opens: the presenter reloads the grid, and a new item listener
     * replaces the previous one.
     */
    private void initTodayGrid() {
        presenter.loadTodayGrid();
        gridTodayDeploy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectPage(position);
                // The float button is hidden after picking a category.
                relativeFloatBtn.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 搜索
     */
    private void openSearch() {
        //统计接口
        StatTracker.onEvent(activity, "linear_click_index_to_search", "index_to_search");
        // The pop is closed before leaving the page, so it is not left open on return.
        toggleTodayPop(false);
        presenter.toSearch();
    }

    /**
     * 浏览
     */
    private void openFootprint() {
        //统计接口
        StatTracker.onEvent(activity, "linear_click_index_to_foot", "index_to_foot");
        toggleTodayPop(false);
        //浏览
        Intent intent = new Intent(getContext(), BrowseGoodsActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The tag goes into the arguments under "tag"; nothing in this class reads it back.
     */
    public static IndexHomeFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexHomeFragment fragment = new IndexHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 控制今日新品下拉附带动画和显示
     */
    private static void toggleTodayPop(final boolean display) {
        if (display) {
            // reset needs a non-null animRotateDeploy. The deploy click guarantees this by loading
            // one just before opening.
            animRotateDeploy.reset();
            animRotateDeploy = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
            imgTodayDeploy.startAnimation(animRotateDeploy);
            layoutTodayPop.setVisibility(View.VISIBLE);

            animPop = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_show);
            gridTodayDeploy.startAnimation(animPop);
            tvTodayChoseType.setVisibility(View.VISIBLE);

            // The state is marked open and the float button is hidden while the grid covers the
            // page.
            deployState = 1;
            relativeFloatBtn.setVisibility(View.GONE);
        } else {
            // Closing acts only while the layout is visible, so a close on an already closed pop
            // does nothing.
            if (layoutTodayPop.isShown()) {
                animRotateDeploy.reset();
                animRotateDeploy = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_180_360);
                imgTodayDeploy.startAnimation(animRotateDeploy);

                animPop = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_dismiss);
                gridTodayDeploy.startAnimation(animPop);

                animPopLayoutDismiss = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_layout_dismiss);

                // The layout stays visible while the dismiss animation plays. The chosen-type text
                // hides as the animation starts, and the layout hides when it ends.
                animPop.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        tvTodayChoseType.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // viewPopClose is made clickable again once the pop is gone.
                        viewPopClose.setClickable(true);
                        layoutTodayPop.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                // The state is marked closed right away, before the animation ends, so the next
                // deploy click opens the pop even while it is still fading.
                deployState = 0;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.debug("IndexTodayNewsFragment_onResume---->");
    }

    @Override
    public void initPresenter() {
        presenter = new HomeDataHolder(this);
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void onVisible() {
        // onPageStart here pairs with onPageEnd in onInvisible. The visibility listener is told
        // only if one has been set.
        super.onVisible();
        //统计接口
        StatTracker.onPageStart(getClass().getSimpleName() + "_首页");
        PageStatHelper.recordPage(getContext(), "首页");
        LogUtil.debug("IndexTodayNewsFragment_onVisible--START-->tab_today");
        if (pageVisibilityListener != null) {
            pageVisibilityListener.onVisibilityChanged(true);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (pageVisibilityListener != null) {
            pageVisibilityListener.onVisibilityChanged(false);
        }
        //统计接口
        if (this.isActive) {
            StatTracker.onPageEnd();
            LogUtil.debug("IndexTodayNewsFragment_onInvisible--END-->tab_today");
        }
    }

    /**
     * Returns the static grid from initRootView, which is null before that runs or after
     * onDestroyView.
     */
    @Override
    public MyGridView getTodayGrid() {
        return gridTodayDeploy;
    }

    @Override
    public ImageView getFloatImageView() {
        return imageFloatContent;
    }

    @Override
    public DragFloatView getDragFloatView() {
        return dragFloatViewBase;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // ButterKnife.bind fills the @Bind fields from this view through
        // IndexHomeFragment$$ViewBinder. Getters that return those fields give null until this
        // runs.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        LogUtil.debug("IndexTodayNewsFragment_onCreateView---->");
        return view;
    }

    @Override
    public TextView getSearchKeywordView() {
        return tvTitleSearchDesc;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View getCutLineIndicator() {
        return viewCutLineIndicator;
    }

    @Override
    protected void initView() {
        // The indicator layout is inflated into the tab frame, and the CustomTabLayout is then
        // found inside it.
        tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_custom_tab_new, tab, false));
        customTabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        customTabLayout.setTextSizes(14.0F, 14.0F);
        // The offset is 28 dp converted to pixels and negated.
        int distance = -DensityUtil.dip2px(28.0);
        customTabLayout.setScrollOffset(distance);
        // This is the same order refreshAllState uses. Loading the float ad happens only here.
        presenter.initTabs();
        presenter.refreshFloatState();
        presenter.loadSearchKeyword();
        presenter.loadFloatAd();
        linearTitleSearchBac.setOnClickListener(this);
        linearTitleFoot.setOnClickListener(this);

        // The pop starts out closed for each new view.
        deployState = 0;
        // Tapping the close area or the pop's background both close the pop.
        viewPopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleTodayPop(false);
            }
        });
        layoutTodayPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleTodayPop(false);
            }
        });
        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rotation is loaded before toggling so toggleTodayPop has a non-null
                // animation to reset.
                animRotateDeploy = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
                imgTodayDeploy.setAnimation(animRotateDeploy);
                // State 0 reloads the grid and opens the pop; state 1 closes it and clears the
                // pager's focusability.
                if (deployState == 0) {
                    initTodayGrid();
                    toggleTodayPop(true);
                } else if (deployState == 1) {
                    toggleTodayPop(false);
                    viewPager.setFocusable(false);
                }
            }
        });

        // setOnPageChangeListener keeps a single listener, so this replaces any listener set
        // earlier on the pager.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 belongs to the separate pick tab, so its label gets one color when page 0
                // is selected and another for every other page.
                if (position == 0) {
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.color_goods_detail_name_lab));
                } else {
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.color_big_title));
                }
            }
        });

        linear_tab_pick.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Scrolls the tab strip back to its start before selecting page 0, so the first
                // tabs are in view.
                customTabLayout.scrollTo(0, 0);
                selectPage(0);
            }
        });
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    protected void initRootView(LayoutInflater inflater,
                                ViewGroup container, Bundle savedInstanceState) {
        // These views are stored in static fields shared across instances. ButterKnife.unbind does
        // not clear them; onDestroyView does.
        rootView = inflater.inflate(R.layout.fragment_index_home, container, false);
        viewPager = (HackyViewPager) rootView.findViewById(R.id.viewpager);
        layoutTodayPop = (LinearLayout) rootView.findViewById(R.id.layout_today_pop);
        imgTodayDeploy = (ImageView) rootView.findViewById(R.id.img_today_deploy);
        gridTodayDeploy = (MyGridView) rootView.findViewById(R.id.grid_today_deploy_pop);
        tvTodayChoseType = (TextView) rootView.findViewById(R.id.tv_today_chose_type);
        viewPopClose = rootView.findViewById(R.id.view_pop_close);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        linearTitleTodayNew = (LinearLayout) rootView.findViewById(R.id.linear_title_today_new);
        viewCutLine = rootView.findViewById(R.id.view_cut_line);
    }

    @Override
    public FragmentManager getPagerFragmentManager() {
        // The child manager ties the pager's page fragments to this fragment's lifecycle.
        return getChildFragmentManager();
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // The cached selected category is reset to "-1" along with the view.
        ClassifyCache.setSelectedCid("-1");
        todayPopShown = false;
        // The static views go with this view; initRootView sets them again.
        viewPager = null;
        layoutTodayPop = null;
        imgTodayDeploy = null;
        gridTodayDeploy = null;
        tvTodayChoseType = null;
        viewPopClose = null;
        tvFloatBtnNumCurrent = null;
        tvFloatBtnNumTotal = null;
        linearFloatBtnNum = null;
        linearFloatBtnToTop = null;
        relativeFloatBtn = null;
        linearTitleTodayNew = null;
        viewCutLine = null;
        LogUtil.debug("IndexTodayNewsFragment_onDestroyView---->");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static presenter holds this fragment; initPresenter makes the next one.
        presenter = null;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return customTabLayout;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getFloatCloseLayout() {
        return linearFloatClose;
    }

    /**
     * 事件处理
     *
     * @param v 事件view
     */
    @Override
    public void onClick(View v) {
        // Only the search and footprint title views register this listener in initView; other ids
        // fall through with no action.
        switch (v.getId()) {
            case R.id.linear_title_search_bac:
                openSearch();
                break;
            case R.id.linear_title_foot:
                openFootprint();
                break;
        }
    }
}
