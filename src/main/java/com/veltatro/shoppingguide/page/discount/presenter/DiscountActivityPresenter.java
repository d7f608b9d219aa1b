/*
 * Loads the discount categories once and turns them into pages: each category becomes a
 * DiscountListFragment tab given its cid and banner and titled by its name. init sends the request
 * on an IO thread, then on the main thread sets a FragmentPagerAdapter on the view's ViewPager and
 * links the tab layout to it; a failure is only logged.
 */
package com.veltatro.shoppingguide.page.discount.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.veltatro.shoppingguide.network.ApiClient;
import com.veltatro.shoppingguide.network.ApiParamUtil;
import com.veltatro.shoppingguide.network.ApiResponse;
import com.veltatro.shoppingguide.page.discount.DiscountActivityView;
import com.veltatro.shoppingguide.page.discount.DiscountListFragment;
import com.veltatro.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.veltatro.shoppingguide.util.common.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Fills the discount screen: a list page and a tab per discount category.
 */
public class DiscountActivityPresenter implements DiscountPresenter {

    private final DiscountActivityView view;

    public DiscountActivityPresenter(DiscountActivityView view) {
        this.view = view;
    }

    @Override
    public void init() {
        Map<String, Object> params = new HashMap<>();
        params.put("r", ApiParamUtil.toParamValue("discount/categories"));
        // The base activity serves both for its package, which goes into "app", and later for its
        // fragment manager.
        ApiClient.create(ApiClient.BASE_URL).fetchDiscountCategories(ApiParamUtil.buildRequestParams(params, view.getBaseActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<List<ResponseCategoryPro.DataBean>>>() {
                    @Override
                    public void call(ApiResponse<List<ResponseCategoryPro.DataBean>> response) {
                        // Captured once; count, fragments and titles all read this one list, so
                        // the pages always match this answer.
                        final List<ResponseCategoryPro.DataBean> categories = response.getData();
                        view.getViewPager().setAdapter(new FragmentPagerAdapter(view.getBaseActivity().getSupportFragmentManager()) {
                            @Override
                            public Fragment getItem(int position) {
                                // Fragments are made by position on demand; FragmentPagerAdapter
                                // keeps made ones in the fragment manager, so getItem runs once
                                // per position while they live.
                                return DiscountListFragment.newInstance(categories.get(position).getCid(), categories.get(position).getBanner());
                            }

                            @Override
                            public int getCount() {
                                return categories.size();
                            }

                            @Override
                            public CharSequence getPageTitle(int position) {
                                return categories.get(position).getName();
                            }
                        });
                        // Linked only after the adapter is set, so the tab layout can read the
                        // count and titles.
                        view.getTabLayout().setViewPager(view.getViewPager());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure the pager gets no adapter and the screen shows no tabs.
                        LogUtil.error("DiscountActivityPresenter--HTTP_ERROR-->" + throwable);
                    }
                });
    }
}
