/*
 * initList must run before the other calls: it loads the banner, sets a GoodsListAdapter, and
 * creates the FloatButtonHelper and the GoodsListLoader, whose page source asks the discount/goods
 * route for this category. loadData then starts the loader, while onVisibilityChanged and
 * setCurrentPosition only feed the float buttons; before initList, onVisibilityChanged and
 * loadData would throw NullPointerException.
 */
package com.veltatro.shoppingguide.page.discount.presenter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app523955.R;
import com.veltatro.shoppingguide.model.GoodsListBean;
import com.veltatro.shoppingguide.network.ApiClient;
import com.veltatro.shoppingguide.network.ApiParamUtil;
import com.veltatro.shoppingguide.network.ApiResponse;
import com.veltatro.shoppingguide.page.discount.DiscountListView;
import com.veltatro.shoppingguide.ui.adapter.GoodsListAdapter;
import com.veltatro.shoppingguide.ui.adapter.GoodsListLoader;
import com.veltatro.shoppingguide.util.recycler.FloatButtonHelper;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * Loads a discount category's banner and goods into its list, page by page; 70001 is a
 * pull-to-refresh, any other code a first load. The list owns the screen's float buttons while it
 * is visible.
 */
public class DiscountListPresenterImpl implements DiscountListPresenter {

    private final DiscountListView view;
    private GoodsListLoader loader;
    private FloatButtonHelper floatButtons;
    /**
     * The last position the page reported, kept even while hidden.
     */
    private int currentPosition;

    public DiscountListPresenterImpl(DiscountListView view) {
        this.view = view;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (visible) {
            // Restores the saved position into the buttons, e.g. a tab left at position 40 shows
            // its buttons for 40 again.
            floatButtons.setCurrentPosition(currentPosition);
        } else {
            // Hides the buttons so a hidden tab does not keep them on screen.
            floatButtons.setShown(false);
        }
    }

    @Override
    public void setCurrentPosition(int position) {
        currentPosition = position;
    }

    @Override
    public void initList() {
        // The banner sits beside the swipe layout under the same parent, so it is found through
        // that parent rather than through the view interface.
        ImageView banner = (ImageView) ((View) view.getSwipeLayout().getParent()).findViewById(R.id.img_discount_banner);
        Glide.with(view.getHostActivity()).load(view.getBannerUrl()).into(banner);
        GoodsListAdapter adapter = new GoodsListAdapter(view.getHostActivity());
        view.getRecyclerView().setAdapter(adapter);
        floatButtons = new FloatButtonHelper(view.getRecyclerView(), view.getFloatButtonLayout(), view.getFloatNumLayout(), view.getToTopLayout());
        loader = new GoodsListLoader(view.getRecyclerView(), adapter, view.getSwipeLayout(), view.getLoadingLayout(),
                view.getErrorLayout(), view.getErrorButton(), view.getEmptyLayout(), new GoodsListLoader.PageSource() {
            @Override
            public Observable<ApiResponse<GoodsListBean>> load(int page) {
                Map<String, Object> params = new HashMap<>();
                params.put("r", ApiParamUtil.toParamValue("discount/goods"));
                params.put("cid", view.getCategoryId());
                params.put("page", page);
                return ApiClient.create(ApiClient.BASE_URL).fetchGoodsList(ApiParamUtil.buildRequestParams(params, view.getHostActivity()));
            }
        });
        // Handed to the loader after both exist, so the loader can drive the same buttons this
        // presenter shows and hides.
        loader.setFloatButtons(floatButtons);
    }

    @Override
    public void loadData(int code) {
        // Only code 70001 passes true to loadFirst; any other code, e.g. 0, passes false.
        loader.loadFirst(code == 70001);
    }
}
