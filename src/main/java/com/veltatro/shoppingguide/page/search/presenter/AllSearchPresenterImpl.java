/*
 * Backs the results page. loadData sets up the list once, then reads the keyword from the host
 * intent and starts a first load only when it differs from the last one, so the page reloads after
 * each new search. The loader's page source sends that keyword to goods/list with the page number,
 * and pull-to-refresh reloads the same keyword. The back layout and the search icon both act as
 * back, returning to the search page.
 */
package com.veltatro.shoppingguide.page.search.presenter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app523955.R;
import com.veltatro.shoppingguide.common.cache.SearchHistoryCache;
import com.veltatro.shoppingguide.model.GoodsListBean;
import com.veltatro.shoppingguide.model.db.Goods_Search_Hot_New;
import com.veltatro.shoppingguide.network.ApiClient;
import com.veltatro.shoppingguide.network.ApiParamUtil;
import com.veltatro.shoppingguide.network.ApiResponse;
import com.veltatro.shoppingguide.page.search.AllSearchView;
import com.veltatro.shoppingguide.page.search.GoodsSearchProActivity;
import com.veltatro.shoppingguide.ui.adapter.GoodsListAdapter;
import com.veltatro.shoppingguide.ui.adapter.GoodsListLoader;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * Shows the goods whose titles hold the screen's keyword (the extra "intent_search_data_from"),
 * the keyword in the title bar; the title bar's keyword and search icon go back to the search page.
 */
public class AllSearchPresenterImpl implements AllSearchPresenter {

    private final AllSearchView view;
    private GoodsListLoader loader;
    /**
     * Last keyword loaded; null before the first load, so the first call always loads.
     */
    private String keyword;

    public AllSearchPresenterImpl(AllSearchView view) {
        this.view = view;
    }

    @Override
    public void searchKeyword(Goods_Search_Hot_New keyword) {
        ((GoodsSearchProActivity) view.getHostActivity()).search(keyword.getName());
    }

    @Override
    public void loadData() {
        // Setup runs once, on the first call; later calls reuse the same loader.
        if (loader == null) {
            initList();
        }
        Goods_Search_Hot_New word = (Goods_Search_Hot_New) view.getHostActivity().getIntent().getSerializableExtra("intent_search_data_from");
        // The extra must be present, since its name is read here. An equal keyword skips the load,
        // e.g. a second loadData for the same search keeps the list as it is.
        if (!word.getName().equals(keyword)) {
            keyword = word.getName();
            view.getSearchEditText().setText(keyword);
            view.getKeywordTextView().setText(keyword);
            // false: a first load, not a pull-to-refresh.
            loader.loadFirst(false);
        }
    }

    @Override
    public void saveKeyword(Goods_Search_Hot_New keyword) {
        SearchHistoryCache.addKeyword(keyword.getName());
    }

    private void initList() {
        Activity activity = view.getHostActivity();
        ((View) view.getSearchEditText().getParent()).setVisibility(View.GONE);
        view.getSearchTvBack().setVisibility(View.VISIBLE);
        View.OnClickListener toSearchPage = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back pops the results page from the back stack, which shows the hidden search
                // page again.
                view.getHostActivity().onBackPressed();
            }
        };
        view.getSearchTvBack().setOnClickListener(toSearchPage);
        view.getRightIconLayout().setOnClickListener(toSearchPage);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.swipe_target);
        list.setLayoutManager(new LinearLayoutManager(activity));
        GoodsListAdapter adapter = new GoodsListAdapter(activity);
        list.setAdapter(adapter);
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) activity.findViewById(R.id.swipeToLoadLayout);
        swipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loader.loadFirst(true);
            }
        });
        loader = new GoodsListLoader(list, adapter, swipe, activity.findViewById(R.id.linear_loading),
                activity.findViewById(R.id.linear_error_reload), (Button) activity.findViewById(R.id.btn_error_reload),
                activity.findViewById(R.id.relative_empty_base), new GoodsListLoader.PageSource() {
            @Override
            public Observable<ApiResponse<GoodsListBean>> load(int page) {
                Map<String, Object> params = new HashMap<>();
                params.put("r", ApiParamUtil.toParamValue("goods/list"));
                // keyword is read when each page is requested, so paging and refresh always use
                // the last loaded keyword.
                params.put("keyword", ApiParamUtil.toParamValue(keyword));
                params.put("page", page);
                return ApiClient.create(ApiClient.BASE_URL).fetchGoodsList(ApiParamUtil.buildRequestParams(params, view.getHostActivity()));
            }
        });
    }
}
