/*
 * Shows a two-level category screen: a vertical tab strip of top categories beside a vertical
 * pager whose pages list each category's entries, under a search bar. initRootView() inflates the
 * layout, stores the tab strip, pager and activity in static fields, marks the fragment prepared
 * and calls lazyLoad(). lazyLoad() refreshes the search hint and, while the pager has no adapter,
 * calls loadCategories(). That method installs an empty pager adapter, requests the category data
 * on an IO thread and, back on the main thread, turns the response into tab titles and page lists
 * for showTabs() and setLevel2Items(). A failure shows a reload button that calls loadCategories()
 * again, as onRefresh() does.
 */
package com.veltatro.shoppingguide.page.index.category1;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app523955.R;
import com.veltatro.shoppingguide.network.ApiClient;
import com.veltatro.shoppingguide.network.ApiParamUtil;
import com.veltatro.shoppingguide.model.db.Goods_Search_Hot_New;
import com.veltatro.shoppingguide.page.index.category.util.CategoryTextUtil;
import com.veltatro.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.veltatro.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.veltatro.shoppingguide.page.index.category1.adapter.CategoryLevel1Adapter;
import com.veltatro.shoppingguide.page.index.category1.adapter.CategoryLevel2FgAdapter;
import com.veltatro.shoppingguide.page.index.category1.bean.CategoryLevel1;
import com.veltatro.shoppingguide.page.index.category1.bean.CategoryLevel2Base;
import com.veltatro.shoppingguide.page.index.category1.widget.VerticalViewPager;
import com.veltatro.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabItemView;
import com.veltatro.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabLayout;
import com.veltatro.shoppingguide.page.index.home.presenter.HomeDataHolder;
import com.veltatro.shoppingguide.page.search.GoodsSearchProActivity;
import com.veltatro.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.veltatro.shoppingguide.util.common.DensityUtil;
import com.veltatro.shoppingguide.util.common.LogUtil;
import com.xckj.stat.sdk.core.StatTracker;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds its views and adapter in static fields so the static helpers below can reach them.
 * Whichever instance last ran initRootView() owns them until its view is destroyed, and every
 * instance shares them.
 */
public class IndexCategoryPro1Fg extends BaseChildFragment implements View.OnClickListener,
        com.aspsine.swipetoloadlayout.OnRefreshListener {


    /**
     * These fields are filled when the view is bound and set to null again in onDestroyView(). The
     * network callbacks can run after that, so they check these fields for null before using them.
     */
    @Bind(R.id.linear_title_search_bac)
    LinearLayout linearSearchKeywordBac;
    @Bind(R.id.tv_search_keyword)
    TextView tvSearch;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.linear_category_base)
    LinearLayout linearCategoryBase;

    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    /**
     * Assigned in initRootView() before lazyLoad() runs. loadCategories, the search click and showTabs all go
     * through it.
     */
    static FragmentActivity activity;
    /**
     * Holds the adapter that the latest loadCategories() call put on the pager; setLevel2Items()
     * passes the parsed pages to it.
     */
    static CategoryLevel2FgAdapter categoryAdapter;
    static VerticalTabLayout tabLayout;
    static VerticalViewPager viewPager;

    /**
     * The hot word the search bar shows and passes to the search screen. updateSearchHint()
     * replaces it on each lazyLoad(), and the search click may replace it with a placeholder.
     */
    Goods_Search_Hot_New hotSearchWord;

    public static IndexCategoryPro1Fg newInstance() {
        Bundle bundle = new Bundle();
        IndexCategoryPro1Fg fragment = new IndexCategoryPro1Fg();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null. The null checks in updateSearchHint(),
        // showLoadError() and the response callback rely on this.
        ButterKnife.unbind(this);
        // The static views and the activity are released with the view; initRootView sets them again.
        activity = null;
        categoryAdapter = null;
        tabLayout = null;
        viewPager = null;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Reports a page start to both statistics services each time the fragment becomes visible.
        // onInvisible() sends the matching end events.
        StatService.onPageStart(getActivity().getApplicationContext(), "超级分类");
        StatTracker.onPageStart(getClass().getSimpleName() + "超级分类");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        try {
            // The page-end events are sent only when isActive is set. Any exception is logged and
            // swallowed so it does not stop the fragment teardown.
            if (isActive) {
                StatService.onPageEnd(getActivity().getApplicationContext(), "超级分类");
                StatTracker.onPageEnd();
            }
        } catch (Exception e) {
            LogUtil.error("IndexFragments-error-->" + e.toString());
        }
    }

    @Override
    protected void lazyLoad() {
        // isPrepared becomes true only at the end of initRootView(), so views exist by the time this runs.
        if (isVisible && isPrepared) {
            // Runs on every visible, prepared pass, outside the try block. A hot-word list filled
            // after the first pass therefore appears the next time the page is shown.
            updateSearchHint();
            try {
                // loadCategories installs an adapter at once. After the first call this check
                // skips refetching, even if that request failed; retry goes through the reload
                // button or onRefresh().
                if (viewPager.getAdapter() == null) {
                    loadCategories();
                }
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void initView() {
        //点击搜索
        linearSearchKeywordBac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the search screen with hotSearchWord serialized under the key
                // intent_search_data_from.
                Intent intent = new Intent(activity, GoodsSearchProActivity.class);
                Bundle bundle = new Bundle();
                // If there is no usable hot word, a placeholder with type 0 and assign 1 is built.
                // Its name and description are the same default text the hint shows. The
                // placeholder stays in hotSearchWord, so later clicks reuse it until
                // updateSearchHint() runs again.
                if (hotSearchWord == null || hotSearchWord.getName() == null || hotSearchWord.getName().equals("")) {
                    hotSearchWord = new Goods_Search_Hot_New();
                    hotSearchWord.setDescribe("搜索");
                    hotSearchWord.setName("搜索");
                    hotSearchWord.setType(0);
                    hotSearchWord.setAssign(1);
                    bundle.putSerializable("intent_search_data_from", hotSearchWord);
                } else {
                    bundle.putSerializable("intent_search_data_from", hotSearchWord);
                }
                intent.putExtras(bundle);
                LogUtil.debug("IndexTodayFgPresenter_intentSearchPage-intent--getDescribe->" + hotSearchWord.getDescribe());
                LogUtil.debug("IndexTodayFgPresenter_intentSearchPage-intent--getName->" + hotSearchWord.getName());
                activity.startActivity(intent);

            }
        });
        // Needs tabLayout and viewPager already assigned by initRootView().
        bindTabListeners();

    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_category_pro1, container, false);

        // These are assigned before isPrepared is set and lazyLoad() is called, because lazyLoad() and loadCategories
        // use them.
        tabLayout = (VerticalTabLayout) rootView.findViewById(R.id.tab_layout_category_level1);
        viewPager = (VerticalViewPager) rootView.findViewById(R.id.vertical_viewpager_category_level1);
        activity = getActivity();
        isPrepared = true;
        lazyLoad();
    }

    /**
     * Picks the last entry in HomeDataHolder.hotSearchList whose assign is 1. For example, with
     * entries assigned 0, 1, 1, the third entry wins. With no match, hotSearchWord is a fresh
     * object and the hint falls back to the default text when that object's name is empty. The
     * list is iterated without a null check, so it must already be set.
     */
    private void updateSearchHint() {
        // Skips all work once the view is unbound and tvSearch is null.
        if (tvSearch != null) {
            List<Goods_Search_Hot_New> hotSearchList = HomeDataHolder.hotSearchList;
            LogUtil.debug("IndexCategoryPro1Fg-hotSearchList-->" + hotSearchList.size());
            hotSearchWord = new Goods_Search_Hot_New();
            for (Goods_Search_Hot_New hotWord : hotSearchList) {
                if (hotWord.getAssign() == 1) {
                    hotSearchWord = hotWord;
                }
            }
            String name = hotSearchWord.getName();
            if (!TextUtils.isEmpty(name)) {
                tvSearch.setText(name);
            } else {
                tvSearch.setText("搜索");
            }
        }

    }

    /**
     * Keeps tabs and pages in step in both directions: selecting a tab moves the pager, and
     * settling on a page marks the matching tab. This only lines up because loadCategories()
     * builds tab i and page i from the same response item i.
     */
    private void bindTabListeners() {
        tabLayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(VerticalTabItemView verticalTabItemView, int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselected(VerticalTabItemView verticalTabItemView, int position) {

            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setTabSelected(position);
            }
        });
    }

    private void loadCategories() {
        // The category area is made INVISIBLE rather than GONE, so it keeps its layout space while
        // the loading view shows.
        linearLoading.setVisibility(View.VISIBLE);
        linearCategoryBase.setVisibility(View.INVISIBLE);
        List<CategoryLevel2Base> categoryLevel2Bases = new ArrayList<>();
        // An empty adapter is set before the request. This gives the pager an adapter right away,
        // which lazyLoad() checks.
        categoryAdapter = new CategoryLevel2FgAdapter(activity.getSupportFragmentManager(), categoryLevel2Bases);
        //级联
        viewPager.setAdapter(categoryAdapter);

        // Separates pages by 80dp, converted to pixels, and fills the gap with the white colour
        // resource.
        viewPager.setPageMargin(DensityUtil.dip2px(80.0));
        viewPager.setPageMarginDrawable(new ColorDrawable(activity.getResources().getColor(R.color.color_white)));


        // Hides any earlier error view, so a reload started from the error button returns to the
        // plain loading state.
        linearErrorReload.setVisibility(View.GONE);
        Map<String, Object> params = new HashMap<>();
        // The route goes in r and type is 0. Each value is wrapped by ApiParamUtil.toParamValue,
        // and the map is passed with the activity to buildRequestParams.
        params.put("r", ApiParamUtil.toParamValue("home/agg-class"));
        params.put("type", ApiParamUtil.toParamValue("0"));

        // Subscribes on an IO thread and observes on the main thread, so both callbacks may change
        // views directly. Because they can arrive after onDestroyView(), they check the view
        // fields for null first.
        ApiClient.create("http://api.shopping.example/")
                .fetchCategoryPro(ApiParamUtil.buildRequestParams(params, getActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResponseCategoryPro>() {
            @Override
            public void call(ResponseCategoryPro responseCategoryPro) {
                LogUtil.debug("IndexCategoryProFragment--call---->" + responseCategoryPro.getStatus());

                if (responseCategoryPro != null) {
                    // Builds two parallel lists with one entry per data item i. The CategoryLevel1
                    // becomes tab i, and the CategoryLevel2Base becomes page i.
                    List<ResponseCategoryPro.DataBean> data = responseCategoryPro.getData();
                    List<CategoryLevel1> categoryLevel1List = new ArrayList<>();
                    List<CategoryLevel2Base> categoryLevel2List = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        ResponseCategoryPro.DataBean dataBean = data.get(i);
                        CategoryLevel1 categoryLevel1 = new CategoryLevel1();
                        categoryLevel1.setC_id(dataBean.getCid());
                        categoryLevel1.setTitle(dataBean.getName());
                        categoryLevel1List.add(categoryLevel1);

                        CategoryLevel2 categoryLevel2 = null;
                        // A page's rows are an optional title row (item type 4, only when the name
                        // is non-empty), then an optional banner row (type 2, only when a banner
                        // URL is present), then one type 1 row per sub-class. Example: a named
                        // category with no banner and three sub-classes yields rows 4, 1, 1, 1.
                        // The page's c_id and c_name are set only in the named case.
                        String name = dataBean.getName();
                        CategoryLevel2Base categoryLevel2Base = new CategoryLevel2Base();
                        List<CategoryLevel2> list = new ArrayList<>();
                        if (!CategoryTextUtil.isEmpty(name)) {
                            categoryLevel2Base.setC_id(dataBean.getCid());
                            categoryLevel2Base.setC_name(name);
                            categoryLevel2 = new CategoryLevel2();
                            // parentPosition records the tab index i that each row belongs to.
                            categoryLevel2.setParentPosition(i);
                            categoryLevel2.setC_id(dataBean.getCid());
                            categoryLevel2.setItem_type(4);
                            categoryLevel2.setTitle(dataBean.getName());
                            categoryLevel2.setJump_type(dataBean.getJump_type());
                            categoryLevel2.setJump_value(dataBean.getJump_value());
                            list.add(categoryLevel2);
                        }

                        String bannerUrl = dataBean.getBanner();
                        if (!CategoryTextUtil.isEmpty(bannerUrl)) {
                            categoryLevel2 = new CategoryLevel2();
                            categoryLevel2.setParentPosition(i);
                            categoryLevel2.setC_id(dataBean.getCid());
                            categoryLevel2.setItem_type(2);
                            categoryLevel2.setTitle(dataBean.getName());
                            categoryLevel2.setPic(bannerUrl);
                            categoryLevel2.setJump_type(dataBean.getJump_type());
                            categoryLevel2.setJump_value(dataBean.getJump_value());
                            list.add(categoryLevel2);
                        }

                        List<ResponseCategoryPro.DataBean.SubClassBean> subClasses = dataBean.getSub_class();
                        // getSub_class() is iterated directly, so each data item must carry a
                        // non-null sub-class list. An empty list adds no type 1 rows.
                        for (ResponseCategoryPro.DataBean.SubClassBean subClassBean : subClasses) {
                            categoryLevel2 = new CategoryLevel2();
                            categoryLevel2.setParentPosition(i);
                            // Sub-class rows take the parent's cid but their own name, icon and
                            // jump fields.
                            categoryLevel2.setC_id(dataBean.getCid());
                            categoryLevel2.setItem_type(1);
                            categoryLevel2.setTitle(subClassBean.getName());
                            categoryLevel2.setPic(subClassBean.getIcon());
                            categoryLevel2.setJump_type(subClassBean.getJump_type());
                            categoryLevel2.setJump_value(subClassBean.getJump_value());
                            list.add(categoryLevel2);
                        }
                        categoryLevel2Base.setCategoryLevel2(list);

                        categoryLevel2List.add(categoryLevel2Base);
                    }
                    // Skipped once the views are unbound, as the error path is.
                    if (linearLoading == null) {
                        return;
                    }
                    linearLoading.setVisibility(View.GONE);
                    linearCategoryBase.setVisibility(View.VISIBLE);

                    // Tabs are set before the page data. Both lists come from the same loop, so
                    // their counts and order match.
                    showTabs(categoryLevel1List);
                    setLevel2Items(categoryLevel2List);
                } else {
                    //返回异常
                    showLoadError();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Any error delivered by the request shows the same reload view as a null
                // response.
                showLoadError();
                LogUtil.debug("IndexCategoryProFragment_call---HTTP_ERROR->异常");
                LogUtil.error("IndexCategoryProFragment_call---HTTP_ERROR->" + throwable.toString());
                throwable.printStackTrace();
            }
        });

    }

    /**
     * Returns quietly once the views are unbound. Otherwise it swaps the loading view for the
     * error view, while the category area stays INVISIBLE. It then points the reload button at
     * loadCategories(), which hides the error view again. Setting the listener on each failure
     * replaces the earlier one.
     */
    private void showLoadError() {
        if (linearErrorReload != null) {
            linearLoading.setVisibility(View.GONE);
            linearErrorReload.setVisibility(View.VISIBLE);
            btnErrorReload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadCategories();
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        // Reloads whether or not an adapter already exists, unlike lazyLoad(), which only loads
        // while the pager has none.
        loadCategories();
    }


    /**
     * 显示分类标签
     */
    public static void showTabs(List<CategoryLevel1> titles) {
        // Must run after initRootView() has set tabLayout and activity.
        tabLayout.setTabHeight(DensityUtil.dip2px(45f));
        // Tabs are 45dp high, converted to pixels. The titles list is the tab adapter's data in
        // the same order as the pages, so tab i and page i match.
        CategoryLevel1Adapter categoryLevel1Adapter = new CategoryLevel1Adapter(activity, titles);
        tabLayout.setTabAdapter(categoryLevel1Adapter);
    }

    /**
     * 返回键返回 false，其他按键返回 true
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        // event is not read; keyCode alone decides the result.
        boolean out = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                out = false;
                break;
            default:
                break;
        }
        return out;
    }

    public static void setLevel2Items(List<CategoryLevel2Base> items) {
        // Does nothing while categoryAdapter is null, that is, before the first loadCategories()
        // or after onDestroyView(). A response that arrives in that state is dropped.
        if (categoryAdapter != null) {
            categoryAdapter.setData(items);
        }
    }
}
