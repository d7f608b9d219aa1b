package com.veltatro.shoppingguide.ui.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.veltatro.shoppingguide.model.GoodsListBean;
import com.veltatro.shoppingguide.network.ApiResponse;
import com.veltatro.shoppingguide.util.common.LogUtil;
import com.veltatro.shoppingguide.util.recycler.FloatButtonHelper;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Loads a goods list page by page into its adapter: the first page with the loading panel (or,
 * after a pull, without it), the next page when the list reaches its end; no answer to the first
 * page shows the error panel, whose button loads again; a list with no goods shows the empty panel.
 */
public class GoodsListLoader extends RecyclerView.OnScrollListener {

    /** One page of the list, pages counted from 1. */
    public interface PageSource {
        Observable<ApiResponse<GoodsListBean>> load(int page);
    }

    private final GoodsListAdapter adapter;
    private final SwipeToLoadLayout swipeLayout;
    private final View loadingLayout;
    private final View errorLayout;
    private final Button reloadButton;
    private final View emptyLayout;
    private final PageSource source;
    private FloatButtonHelper floatButtons;
    private int page;
    private int total;
    private boolean loading;

    /** emptyLayout may be null for a list that has no empty panel. */
    public GoodsListLoader(RecyclerView list, GoodsListAdapter adapter, SwipeToLoadLayout swipeLayout, View loadingLayout,
                           View errorLayout, Button reloadButton, View emptyLayout, PageSource source) {
        this.adapter = adapter;
        this.swipeLayout = swipeLayout;
        this.loadingLayout = loadingLayout;
        this.errorLayout = errorLayout;
        this.reloadButton = reloadButton;
        this.emptyLayout = emptyLayout;
        this.source = source;
        list.addOnScrollListener(this);
    }

    /** The float buttons that show the list's total. */
    public void setFloatButtons(FloatButtonHelper floatButtons) {
        this.floatButtons = floatButtons;
    }

    public void loadFirst(boolean pulled) {
        if (!pulled) {
            loadingLayout.setVisibility(View.VISIBLE);
        }
        errorLayout.setVisibility(View.GONE);
        load(1);
    }

    private void load(final int page) {
        loading = true;
        source.load(page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<GoodsListBean>>() {
                    @Override
                    public void call(ApiResponse<GoodsListBean> response) {
                        loading = false;
                        GoodsListLoader.this.page = page;
                        total = response.getData().getTotal();
                        if (page == 1) {
                            adapter.setData(response.getData().getList());
                        } else {
                            adapter.addData(response.getData().getList());
                        }
                        loadingLayout.setVisibility(View.GONE);
                        swipeLayout.setRefreshing(false);
                        if (emptyLayout != null) {
                            emptyLayout.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                        }
                        if (floatButtons != null) {
                            floatButtons.setTotal(total);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("GoodsListLoader--page " + page + "-->" + throwable);
                        loading = false;
                        loadingLayout.setVisibility(View.GONE);
                        swipeLayout.setRefreshing(false);
                        if (page == 1) {
                            errorLayout.setVisibility(View.VISIBLE);
                            reloadButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadFirst(false);
                                }
                            });
                        }
                    }
                });
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int last = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        if (!loading && adapter.getItemCount() < total && last >= adapter.getItemCount() - 2) {
            load(page + 1);
        }
    }
}
