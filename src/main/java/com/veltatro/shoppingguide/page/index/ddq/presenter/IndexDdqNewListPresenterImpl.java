/*
 * Fills one rush-buy round's list page from the server. init must run first: it builds the adapter
 * and the float-button helper and caches the loading, error, empty and swipe views that loadData
 * and its callbacks use. loadData asks for the round's goods on an io thread and applies the
 * answer on the main thread, updating the rows, the counter and the panels. A failure shows the
 * error panel instead, and its reload button calls loadData again.
 */
package com.veltatro.shoppingguide.page.index.ddq.presenter;

import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.veltatro.shoppingguide.network.ApiClient;
import com.veltatro.shoppingguide.network.ApiParamUtil;
import com.veltatro.shoppingguide.network.ApiResponse;
import com.veltatro.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.veltatro.shoppingguide.page.index.ddq.IndexDdqNewListView;
import com.veltatro.shoppingguide.page.index.ddq.adapter.DdqGoodsAdapter;
import com.veltatro.shoppingguide.page.index.ddq.bean.DdqNewDataBean;
import com.veltatro.shoppingguide.util.common.LogUtil;
import com.veltatro.shoppingguide.util.recycler.FloatButtonHelper;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Loads a round's goods into its list; 70001 is a pull-to-refresh, any other code a first load with
 * the loading panel. The list's views are kept from init, so an answer that comes after the page's
 * view is gone lands in the old views.
 */
public class IndexDdqNewListPresenterImpl implements IndexDdqNewListPresenter {

    private final IndexDdqNewListView view;
    /**
     * These are set in init and used by loadData's callbacks, so init must come before any load.
     */
    private DdqGoodsAdapter adapter;
    private FloatButtonHelper floatButtons;
    private View loading;
    private View error;
    private View empty;
    private SwipeToLoadLayout swipe;

    public IndexDdqNewListPresenterImpl(IndexDdqNewListView view) {
        this.view = view;
    }

    @Override
    public void init() {
        adapter = new DdqGoodsAdapter(view.getHostActivity());
        view.getRecyclerGoodsList().setAdapter(adapter);
        // The float-button views come from static getters on the fragment class, not from this
        // presenter's view.
        floatButtons = new FloatButtonHelper(view.getRecyclerGoodsList(), IndexDdqNewFragment.getRelativeFloatBtn(),
                IndexDdqNewFragment.getLinearFloatBtnNum(), IndexDdqNewFragment.getLinearFloatBtnToTop());
        loading = view.getLinearLoading();
        error = view.getLinearErrorReload();
        empty = view.getRelativeEmptyBase();
        swipe = view.getSwipeToLoadLayout();
        view.getBtnErrorReload().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any code other than 70001 shows the loading panel, so a reload from the error
                // panel shows it while it waits.
                loadData(70004);
            }
        });
    }

    /** The float counter follows the list shown; before the first load there is none yet. */
    @Override
    public void setPosition(int position) {
        if (floatButtons != null) {
            floatButtons.setCurrentPosition(position);
        }
    }

    @Override
    public void loadData(int code) {
        // A pull-to-refresh shows only the swipe spinner. Both callbacks stop that spinner.
        if (code != 70001) {
            loading.setVisibility(View.VISIBLE);
        }
        // Clears the panel of an earlier failure before every attempt, refreshes included.
        error.setVisibility(View.GONE);
        Map<String, Object> params = new HashMap<>();
        params.put("r", ApiParamUtil.toParamValue("ddq/goods"));
        // Each page asks only for the round held by its own view.
        params.put("round", ApiParamUtil.toParamValue(view.getRushBuyRound().getRound()));
        ApiClient.create(ApiClient.BASE_URL).fetchRushBuyGoods(ApiParamUtil.buildRequestParams(params, view.getHostActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<DdqNewDataBean>>() {
                    @Override
                    public void call(ApiResponse<DdqNewDataBean> response) {
                        DdqNewDataBean data = response.getData();
                        // Only is_started 1 counts as started. Any other value puts the status
                        // label on every row.
                        adapter.setData(data.getList(), data.getIs_started() == 1);
                        // The counter's total is the list size, so 40 goods give a total of 40.
                        floatButtons.setTotal(data.getList().size());
                        loading.setVisibility(View.GONE);
                        swipe.setRefreshing(false);
                        // The rows are replaced even when the list is empty, so old goods are
                        // cleared and the empty panel is shown over them.
                        empty.setVisibility(data.getList().isEmpty() ? View.VISIBLE : View.GONE);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("IndexDdqNewListPresenterImpl--goods-->" + throwable);
                        // Both spinners are stopped on failure as well, so neither kind of load is
                        // left spinning. Rows from an earlier answer stay in place under the error
                        // panel.
                        loading.setVisibility(View.GONE);
                        swipe.setRefreshing(false);
                        error.setVisibility(View.VISIBLE);
                    }
                });
    }
}
