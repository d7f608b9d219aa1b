/*
 * Builds the rank screen from the server: init asks rank/categories for the category list, and
 * showCategories makes one pager page per category with the category's name as tab title. Each
 * page is a SnapUpListFragment for that category's cid, and the tab strip is bound to the pager
 * after the adapter is set. A failed request is only logged, and no adapter is set.
 */
package com.veltatro.shoppingguide.page.rank.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.veltatro.shoppingguide.model.db.Today_Classify;
import com.veltatro.shoppingguide.network.ApiClient;
import com.veltatro.shoppingguide.network.ApiParamUtil;
import com.veltatro.shoppingguide.network.ApiResponse;
import com.veltatro.shoppingguide.page.rank.SnapUpActivityView;
import com.veltatro.shoppingguide.page.rank.SnapUpListFragment;
import com.veltatro.shoppingguide.util.common.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The rank screen's presenter: a tab and a ranked list page per rank category from the server.
 */
public class SnapUpNewPresenterImpl implements SnapUpNewPresenter {

    private final SnapUpActivityView view;

    public SnapUpNewPresenterImpl(SnapUpActivityView view) {
        this.view = view;
    }

    @Override
    public void init() {
        Map<String, Object> params = new HashMap<>();
        params.put("r", ApiParamUtil.toParamValue("rank/categories"));
        // The answer is handled on the main thread because showCategories touches the pager.
        ApiClient.create(ApiClient.BASE_URL).fetchRankCategories(ApiParamUtil.buildRequestParams(params, view.getBaseActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<List<Today_Classify>>>() {
                    @Override
                    public void call(ApiResponse<List<Today_Classify>> response) {
                        showCategories(response.getData());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("SnapUpNewActivity--categories-->" + throwable);
                    }
                });
    }

    /**
     * The adapter reads the captured list on every call, so the list must not change after this
     * point; its order fixes the tab order.
     */
    private void showCategories(final List<Today_Classify> categories) {
        view.getViewPager().setAdapter(new FragmentPagerAdapter(view.getBaseActivity().getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // A new fragment per call: the pager adapter asks for a page only when it has none
                // stored for that position.
                return SnapUpListFragment.newInstance(categories.get(position).getCid());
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
        // Bound after setAdapter so the tabs are built from the adapter's titles.
        view.getTabLayout().setViewPager(view.getViewPager());
    }
}
