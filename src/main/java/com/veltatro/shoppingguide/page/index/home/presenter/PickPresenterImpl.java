/*
 * Fills the pick page's grid from three separate requests that loadData starts: the module rows, a
 * savings total summed from the coupon answer, and the first goods page. The module rows sit above
 * the goods and span the full width. The float buttons count goods only, so positions have the
 * module count taken off. A scroll listener asks for the next page when the last visible item is
 * within two of the end, guarded by the loading and hasMore flags. page and hasMore change only
 * when a goods answer arrives.
 */
package com.veltatro.shoppingguide.page.index.home.presenter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dataoke.shoppingguide.app523955.R;
import com.veltatro.shoppingguide.model.NormGoodsBean;
import com.veltatro.shoppingguide.network.ApiClient;
import com.veltatro.shoppingguide.network.ApiParamUtil;
import com.veltatro.shoppingguide.network.ApiResponse;
import com.veltatro.shoppingguide.network.ApiService;
import com.veltatro.shoppingguide.page.index.home.IndexSwipePageView;
import com.veltatro.shoppingguide.page.index.home.adapter.RecHomePickAdapter;
import com.veltatro.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.veltatro.shoppingguide.page.index.home.bean.HomePickGoods;
import com.veltatro.shoppingguide.page.index.home.bean.ResponseGetCouponTimes;
import com.veltatro.shoppingguide.util.common.LogUtil;
import com.veltatro.shoppingguide.util.recycler.FloatButtonHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Loads the home modules, the money saved (the recommend title's total) and the pick goods, page
 * by page as the list reaches its end. No answer shows the page's error panel, whose button loads
 * again.
 */
public class PickPresenterImpl implements PickPresenter {

    /**
     * Used both as the size sent with each goods page and as the test for more: a full page of 10
     * means another page may follow.
     */
    private static final int PAGE_SIZE = 10;

    private final IndexSwipePageView view;
    private RecHomePickAdapter adapter;
    private FloatButtonHelper floatButtons;
    /**
     * The last goods page shown. It is 0 until the first answer and is set only from answers, so a
     * page that failed is asked for again on the next scroll.
     */
    private int page;
    /**
     * True while a goods request is open, so the scroll listener does not send a second request;
     * the answer or error clears it.
     */
    private boolean loading;
    /**
     * False until a full page arrives, so no scroll paging happens before the first answer.
     */
    private boolean hasMore;

    public PickPresenterImpl(IndexSwipePageView view) {
        this.view = view;
    }

    private ApiService api() {
        return ApiClient.create(ApiClient.BASE_URL);
    }

    /**
     * Page 0 means an unpaged request: modules and coupon times send only the route, while goods
     * pages add page and size, so page 2 sends page=2 and size=10.
     */
    private Map<String, String> params(String route, int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("r", ApiParamUtil.toParamValue(route));
        if (page > 0) {
            params.put("page", page);
            params.put("size", PAGE_SIZE);
        }
        return ApiParamUtil.buildRequestParams(params, view.getHostActivity());
    }

    /**
     * The error panel lives beside the swipe layout, so it is found through the swipe layout's
     * parent.
     */
    private View errorLayout() {
        return ((View) view.getSwipeLayout().getParent()).findViewById(R.id.linear_error_reload);
    }

    /** The modules and the savings are side requests: no answer leaves the list as it is. */
    private final Action1<Throwable> logError = new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
            LogUtil.error("PickPresenterImpl--HTTP_ERROR-->" + throwable);
        }
    };

    /** No answer to the first goods page shows the error panel, whose button loads again. */
    private final Action1<Throwable> showError = new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
            LogUtil.error("PickPresenterImpl--HTTP_ERROR-->" + throwable);
            // Skipped once the views are unbound.
            if (view.getSwipeLayout() == null) {
                return;
            }
            // Clears loading so that a later scroll or a retry can load again.
            loading = false;
            view.getSwipeLayout().setRefreshing(false);
            errorLayout().setVisibility(View.VISIBLE);
            errorLayout().findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadData();
                }
            });
        }
    };

    /**
     * Called once, from the first loadData; a non-null adapter marks the list as built.
     */
    private void initList() {
        adapter = new RecHomePickAdapter(view.getHostActivity());
        view.getGridLayoutManager().setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Module rows take a span of 2 and goods a span of 1; with 3 modules, positions 0
                // to 2 span 2 and positions from 3 on span 1.
                return position < adapter.getModuleCount() ? 2 : 1;
            }
        });
        view.getRecyclerView().setAdapter(adapter);
        // positions count goods only, not the module rows above them
        floatButtons = new FloatButtonHelper(view.getRecyclerView(), view.getFloatBtnLayout(), view.getFloatBtnNumLayout(), view.getFloatBtnToTopLayout()) {
            @Override
            public void setCurrentPosition(int position) {
                // With 3 module rows, adapter position 5 becomes goods position 2.
                super.setCurrentPosition(position - adapter.getModuleCount());
            }
        };
        view.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // With 22 items, loading starts once position 20 or later is visible. onScrolled
                // fires on every scroll step, so the loading flag keeps this to one request.
                if (!loading && hasMore && view.getGridLayoutManager().findLastVisibleItemPosition() >= adapter.getItemCount() - 2) {
                    loadGoods(page + 1);
                }
            }
        });
    }

    @Override
    public void loadData() {
        if (adapter == null) {
            initList();
        }
        // Hides the error panel before the requests so that a retry starts from a clear page.
        errorLayout().setVisibility(View.GONE);
        api().fetchHomeModules(params("home/modules", 0)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<List<HomePageModulesListBean>>>() {
                    @Override
                    public void call(ApiResponse<List<HomePageModulesListBean>> response) {
                        adapter.setModules(response.getData());
                    }
                }, logError);
        api().fetchCouponTimes(params("home/coupon-times", 0)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseGetCouponTimes>() {
                    @Override
                    public void call(ResponseGetCouponTimes response) {
                        // Sums coupon_num over every total_saving entry into a long; entries of 3
                        // and 5 give the text 8.
                        long total = 0;
                        for (ResponseGetCouponTimes.DataBean.TotalSavingBean saving : response.getData().getTotal_saving()) {
                            total += saving.getCoupon_num();
                        }
                        adapter.setTotalText(String.valueOf(total));
                    }
                }, logError);
        // Always restarts from page 1, which replaces the goods rather than adding to them.
        loadGoods(1);
    }

    private void loadGoods(final int page) {
        // Set before sending so that the scroll listener holds off until this page settles.
        loading = true;
        api().fetchPickGoods(params("home/pick-goods", page)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<HomePickGoods>>() {
                    @Override
                    public void call(ApiResponse<HomePickGoods> response) {
                        // Skipped once the views are unbound.
                        if (view.getSwipeLayout() == null) {
                            return;
                        }
                        List<NormGoodsBean> list = response.getData().getList();
                        // Page 1, on a first load or a retry, replaces the list; later pages
                        // append to it.
                        if (page == 1) {
                            adapter.setGoods(list);
                        } else {
                            adapter.addGoods(list);
                        }
                        // The page field is set only on success, so after a failed page the next
                        // scroll asks for that same page again.
                        PickPresenterImpl.this.page = page;
                        // Exactly 10 items means more may follow; fewer, including an empty page,
                        // stops paging.
                        hasMore = list.size() == PAGE_SIZE;
                        loading = false;
                        view.getSwipeLayout().setRefreshing(false);
                        // The total is the goods count only, without the module rows.
                        floatButtons.setTotal(adapter.getGoodsCount());
                    }
                }, page == 1 ? showError : new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("PickPresenterImpl--page " + page + "-->" + throwable);
                        loading = false;
                    }
                });
    }

    @Override
    public void updateCurrentPosition(int position) {
        // Ignored until loadData has built the list and its float buttons.
        if (floatButtons != null) {
            floatButtons.setCurrentPosition(position);
        }
    }
}
