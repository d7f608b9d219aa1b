/*
 * Wires a home channel's goods list to GoodsListLoader, which does the paging. initList must run
 * before initOrderBy and loadData. It builds the adapter, the float buttons and the loader, and
 * gives the loader a page source that builds each request from the channel id, the current order
 * and the page number. A new order is stored and the list reloads from the first page. loadData
 * turns its code into a refresh flag.
 */
package com.veltatro.shoppingguide.page.index.home.presenter;

import com.veltatro.shoppingguide.model.GoodsListBean;
import com.veltatro.shoppingguide.network.ApiClient;
import com.veltatro.shoppingguide.network.ApiParamUtil;
import com.veltatro.shoppingguide.network.ApiResponse;
import com.veltatro.shoppingguide.page.index.home.IndexRecyclerView;
import com.veltatro.shoppingguide.ui.adapter.GoodsListAdapter;
import com.veltatro.shoppingguide.ui.adapter.GoodsListLoader;
import com.veltatro.shoppingguide.ui.widget.GoodsListOrderByView;
import com.veltatro.shoppingguide.util.recycler.FloatButtonHelper;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * Loads a home channel's goods (the list tag is the channel id), page by page, in the order chosen
 * on the order-by bar; 70001 is a pull-to-refresh, any other code a first load.
 */
public class CategoryPresenterImpl implements CategoryPresenter {

    private final IndexRecyclerView view;
    private GoodsListLoader loader;
    private FloatButtonHelper floatButtons;
    /**
     * The page source reads this on every request, so a new order applies to every later page, not
     * just the first.
     */
    private String order = "default";

    public CategoryPresenterImpl(IndexRecyclerView view) {
        this.view = view;
    }

    @Override
    public void initList() {
        GoodsListAdapter adapter = new GoodsListAdapter(view.getHostActivity());
        view.getRecyclerView().setAdapter(adapter);
        floatButtons = new FloatButtonHelper(view.getRecyclerView(), view.getFloatBtnLayout(), view.getFloatBtnNumLayout(), view.getFloatBtnToTopLayout());
        loader = new GoodsListLoader(view.getRecyclerView(), adapter, view.getSwipeLayout(), view.getLoadingLayout(),
                view.getErrorReloadLayout(), view.getReloadButton(), null, new GoodsListLoader.PageSource() {
            @Override
            public Observable<ApiResponse<GoodsListBean>> load(int page) {
                Map<String, Object> params = new HashMap<>();
                params.put("r", ApiParamUtil.toParamValue("goods/list"));
                params.put("cid", ApiParamUtil.toParamValue(view.getCategoryId()));
                params.put("order", ApiParamUtil.toParamValue(order));
                params.put("page", page);
                return ApiClient.create(ApiClient.BASE_URL).fetchGoodsList(ApiParamUtil.buildRequestParams(params, view.getHostActivity()));
            }
        });
        // The loader and updateCurrentPosition share this one helper.
        loader.setFloatButtons(floatButtons);
    }

    @Override
    public void initOrderBy() {
        view.getOrderByView().setOnOrderChangedListener(new GoodsListOrderByView.OnOrderChangedListener() {
            @Override
            public void onOrderChanged(String order) {
                CategoryPresenterImpl.this.order = order;
                // false: an order change is not a pull-to-refresh, so it loads the way a first
                // load does.
                loader.loadFirst(false);
            }
        });
    }

    @Override
    public void loadData(int code) {
        // Only 70001 loads as a refresh. Every other code is a first load.
        loader.loadFirst(code == 70001);
    }

    @Override
    public void updateCurrentPosition(int position) {
        // The helper is null before initList, so position updates that arrive earlier are dropped.
        if (floatButtons != null) {
            floatButtons.setCurrentPosition(position);
        }
    }
}
