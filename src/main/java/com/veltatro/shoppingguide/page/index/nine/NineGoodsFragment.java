/*
 * Shows one 9.9 group's goods in a two-column grid. The list, error and loading views belong to
 * this fragment, while the swipe layout and the float buttons belong to the parent 9.9 page and
 * are read through its static members. The list is built lazily: initView marks the views ready,
 * and lazyLoad builds the adapter and loader only once the fragment is both visible and prepared,
 * and only once. A GoodsListLoader drives the paging and asks the page source for each page with
 * the group's cid and a 9.9 price cap.
 */
package com.veltatro.shoppingguide.page.index.nine;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;

import com.dataoke.shoppingguide.app523955.R;
import com.veltatro.shoppingguide.model.GoodsListBean;
import com.veltatro.shoppingguide.network.ApiClient;
import com.veltatro.shoppingguide.network.ApiParamUtil;
import com.veltatro.shoppingguide.network.ApiResponse;
import com.veltatro.shoppingguide.ui.adapter.GoodsListAdapter;
import com.veltatro.shoppingguide.ui.adapter.GoodsListLoader;
import com.veltatro.shoppingguide.ui.fragment.base.BaseFragment;
import com.veltatro.shoppingguide.util.recycler.FloatButtonHelper;
import com.veltatro.shoppingguide.util.recycler.SpaceItemDecoration;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * One 9.9 group: the group's goods priced at most 9.9, page by page, loaded when first shown; the
 * float buttons of the 9.9 page count this list while it is shown.
 */
public class NineGoodsFragment extends BaseFragment {

    private RecyclerView list;
    private GridLayoutManager layoutManager;
    private FloatButtonHelper floatButtons;

    /**
     * The cid is kept in the arguments, so it survives the fragment being recreated by its pager.
     */
    public static NineGoodsFragment newInstance(int cid) {
        Bundle args = new Bundle();
        args.putInt("cid", cid);
        NineGoodsFragment fragment = new NineGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_nine_goods, container, false);
    }

    @Override
    protected void initView() {
        list = (RecyclerView) rootView.findViewById(R.id.swipe_target);
        layoutManager = new GridLayoutManager(mActivity, 2);
        list.setLayoutManager(layoutManager);
        list.addItemDecoration(new SpaceItemDecoration(mActivity, 10005, 5));
        // Marks the views ready and tries the lazy load here as well, because the visible state
        // may already have been set.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        if (isVisible && isPrepared) {
            // A set adapter marks the list as built, so later visits skip straight to the float
            // button update.
            if (list.getAdapter() == null) {
                initList();
            }
            // Each time the page shows, the shared float buttons are set to one past the last
            // visible index, so with index 7 visible they get 8.
            floatButtons.setCurrentPosition(layoutManager.findLastVisibleItemPosition() + 1);
        }
    }

    private void initList() {
        GoodsListAdapter adapter = new GoodsListAdapter(mActivity);
        list.setAdapter(adapter);
        // The float helper gets the parent page's float views, so all groups share one set.
        floatButtons = new FloatButtonHelper(list, IndexNineNewFragment.getFloatBtnLayout(),
                IndexNineNewFragment.getFloatNumLayout(), IndexNineNewFragment.getFloatToTopLayout());
        // Each group's loader drives the parent's shared swipe layout together with this
        // fragment's own loading and error panels.
        GoodsListLoader loader = new GoodsListLoader(list, adapter, IndexNineNewFragment.swipeLayout,
                rootView.findViewById(R.id.linear_loading), rootView.findViewById(R.id.linear_error_reload),
                (Button) rootView.findViewById(R.id.btn_error_reload), null, new GoodsListLoader.PageSource() {
            @Override
            public Observable<ApiResponse<GoodsListBean>> load(int page) {
                // Each page request sends the route goods/list, this group's cid, the price cap as
                // the string 9.9 and the page number the loader passes.
                Map<String, Object> params = new HashMap<>();
                params.put("r", ApiParamUtil.toParamValue("goods/list"));
                params.put("cid", getArguments().getInt("cid"));
                params.put("max_price", "9.9");
                params.put("page", page);
                return ApiClient.create(ApiClient.BASE_URL).fetchGoodsList(ApiParamUtil.buildRequestParams(params, mActivity));
            }
        });
        loader.setFloatButtons(floatButtons);
        loader.loadFirst(false);
    }
}
