/*
 * Backs one rank list page. init builds an adapter that puts each row's rank before its title, the
 * float buttons, and a GoodsListLoader whose page source asks goods/list for this category sorted
 * by sales. loadData hands the load to the loader, and setCurrentPosition forwards the scroll
 * position to the float buttons. init must run before loadData, since the loader is only created
 * there.
 */
package com.veltatro.shoppingguide.page.rank.presenter;

import com.dataoke.shoppingguide.app523955.R;
import com.veltatro.shoppingguide.model.GoodsListBean;
import com.veltatro.shoppingguide.network.ApiClient;
import com.veltatro.shoppingguide.network.ApiParamUtil;
import com.veltatro.shoppingguide.network.ApiResponse;
import com.veltatro.shoppingguide.page.rank.SnapUpListView;
import com.veltatro.shoppingguide.ui.adapter.GoodsListAdapter;
import com.veltatro.shoppingguide.ui.adapter.GoodsListLoader;
import com.veltatro.shoppingguide.util.recycler.FloatButtonHelper;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * Loads a rank category's goods in sales order, each shown after its rank; category 0 is all
 * goods. 70001 is a pull-to-refresh, any other code a first load.
 */
public class SnapUpListPresenterImpl implements SnapUpListPresenter {

    private final SnapUpListView view;
    private GoodsListLoader loader;
    /**
     * Null until init; setCurrentPosition ignores calls made before it.
     */
    private FloatButtonHelper floatButtons;

    public SnapUpListPresenterImpl(SnapUpListView view) {
        this.view = view;
    }

    @Override
    public void setCurrentPosition(int position) {
        if (floatButtons != null) {
            floatButtons.setCurrentPosition(position);
        }
    }

    @Override
    public void init() {
        GoodsListAdapter adapter = new GoodsListAdapter(view.getHostActivity()) {
            @Override
            public void onBindViewHolder(GoodsViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // position is zero-based, so the first row reads as rank 1; the rank follows the
                // row's place in the list as the server ordered it.
                holder.title.setText(activity.getString(R.string.rank_goods_title, position + 1, getItem(position).getTitle()));
            }
        };
        view.getRecyclerView().setAdapter(adapter);
        floatButtons = new FloatButtonHelper(view.getRecyclerView(), view.getFloatBtnLayout(), view.getFloatBtnNumLayout(),
                view.getFloatBtnToTopLayout());
        loader = new GoodsListLoader(view.getRecyclerView(), adapter, view.getSwipeLayout(), view.getLoadingLayout(),
                view.getErrorReloadLayout(), view.getReloadButton(), view.getEmptyBaseLayout(), new GoodsListLoader.PageSource() {
            @Override
            public Observable<ApiResponse<GoodsListBean>> load(int page) {
                Map<String, Object> params = new HashMap<>();
                params.put("r", ApiParamUtil.toParamValue("goods/list"));
                // Category 0 leaves cid out of the request.
                if (view.getCategoryId() != 0) {
                    params.put("cid", view.getCategoryId());
                }
                params.put("order", ApiParamUtil.toParamValue("sales"));
                params.put("page", page);
                return ApiClient.create(ApiClient.BASE_URL).fetchGoodsList(ApiParamUtil.buildRequestParams(params, view.getHostActivity()));
            }
        });
        loader.setFloatButtons(floatButtons);
    }

    @Override
    public void loadData(int code) {
        // true only for 70001, the pull-to-refresh; every other code passes false.
        loader.loadFirst(code == 70001);
    }
}
