/*
 * Shows one goods item: initView reads the IntentGoodsDetailBean extra and binds the views,
 * initData starts the first load, and the back and reload buttons close the screen or load again.
 * loadGoods shows the loading view, asks the goods/detail route for the bean's id on an IO thread
 * and handles the answer on the main thread, showing either the goods or the error view. showGoods
 * fills the texts through string formats, then copies the shown values into a NormGoodsBean and
 * adds it to FootprintCache, so opening a goods also records it.
 */
package com.veltatro.shoppingguide.page.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app523955.R;
import com.veltatro.shoppingguide.cache.prefs.FootprintCache;
import com.veltatro.shoppingguide.model.IntentGoodsDetailBean;
import com.veltatro.shoppingguide.model.NormGoodsBean;
import com.veltatro.shoppingguide.network.ApiClient;
import com.veltatro.shoppingguide.network.ApiParamUtil;
import com.veltatro.shoppingguide.network.ApiResponse;
import com.veltatro.shoppingguide.page.detail.bean.StoreGoodsBean;
import com.veltatro.shoppingguide.ui.activity.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 商品详情: the goods named by the "intent_goods_detail" extra, loaded by its id; each goods shown
 * is recorded as a footprint.
 */
public class GoodsDetailActivity extends BaseActivity {

    private IntentGoodsDetailBean detailBean;
    private View loadingLayout;
    private View errorLayout;
    private ImageView goodsImage;
    private TextView titleText;
    private TextView tmallText;
    private TextView priceText;
    private TextView originalPriceText;
    private TextView couponText;
    private TextView sellNumText;
    private TextView shopText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Read once per creation; every reload reuses this same id.
        detailBean = (IntentGoodsDetailBean) intent.getSerializableExtra("intent_goods_detail");
        loadingLayout = findViewById(R.id.linear_loading);
        errorLayout = findViewById(R.id.linear_error_reload);
        goodsImage = (ImageView) findViewById(R.id.img_goods_pic);
        titleText = (TextView) findViewById(R.id.tv_goods_title);
        tmallText = (TextView) findViewById(R.id.tv_goods_tmall);
        priceText = (TextView) findViewById(R.id.tv_goods_price);
        originalPriceText = (TextView) findViewById(R.id.tv_goods_original_price);
        // Sets the strike-through flag on the paint once; it stays for every later setText on this
        // view.
        originalPriceText.getPaint().setStrikeThruText(true);
        couponText = (TextView) findViewById(R.id.tv_goods_coupon);
        sellNumText = (TextView) findViewById(R.id.tv_goods_sell_num);
        shopText = (TextView) findViewById(R.id.tv_goods_shop);
    }

    @Override
    protected void initData() {
        loadGoods();
    }

    @Override
    protected void initEvents() {
        findViewById(R.id.linear_left_back).setOnClickListener(this);
        findViewById(R.id.btn_error_reload).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
            case R.id.btn_error_reload:
                loadGoods();
                break;
        }
    }

    /**
     * Needs initView to have run first, since it reads detailBean and the layouts initView looks
     * up.
     */
    private void loadGoods() {
        // Both views are reset first, so a reload after an error shows only the loading view.
        loadingLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        Map<String, Object> params = new HashMap<>();
        params.put("r", ApiParamUtil.toParamValue("goods/detail"));
        // toParamValue trims the id and turns null into "", so the request always carries an id
        // key.
        params.put("id", ApiParamUtil.toParamValue(detailBean.getId()));
        // A new ApiService is built per load; subscribeOn moves the request to the IO pool, and
        // observeOn brings both callbacks to the main thread, where views may be touched.
        ApiClient.create(ApiClient.BASE_URL).fetchGoodsDetail(ApiParamUtil.buildRequestParams(params, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<StoreGoodsBean>>() {
                    @Override
                    public void call(ApiResponse<StoreGoodsBean> response) {
                        loadingLayout.setVisibility(View.GONE);
                        // Only the data is used; status and server_time from the envelope are not
                        // read.
                        showGoods(response.getData());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Network and parse failures both end here, and the reload button then
                        // calls loadGoods again.
                        loadingLayout.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void showGoods(StoreGoodsBean goods) {
        Glide.with(this).load(goods.getImage()).into(goodsImage);
        titleText.setText(goods.getTitle());
        // Any non-zero is_tmall, e.g. 1 or 2, shows the badge; 0 hides it with GONE, so it takes
        // no space.
        tmallText.setVisibility(goods.getIs_tmall() != 0 ? View.VISIBLE : View.GONE);
        // Each value goes as text into a resource format string, so a price of "19.9" is shown
        // exactly as the server sent it.
        priceText.setText(getString(R.string.goods_price, goods.getPrice()));
        originalPriceText.setText(getString(R.string.goods_price, goods.getOriginal_price()));
        couponText.setText(getString(R.string.goods_coupon, goods.getCoupon_value()));
        sellNumText.setText(getString(R.string.goods_sell_num, goods.getSell_num()));
        // The shop name comes from the answer's nested dict object, not from the goods fields.
        shopText.setText(getString(R.string.goods_shop, goods.getDict().getShop_name()));

        // Copies the nine fields NormGoodsBean keeps, so the footprint entry holds what the lists
        // show.
        NormGoodsBean footprint = new NormGoodsBean();
        footprint.setId(goods.getId());
        footprint.setGoods_id(goods.getGoods_id());
        footprint.setTitle(goods.getTitle());
        footprint.setImage(goods.getImage());
        footprint.setPrice(goods.getPrice());
        footprint.setOriginal_price(goods.getOriginal_price());
        footprint.setCoupon_value(goods.getCoupon_value());
        footprint.setSell_num(goods.getSell_num());
        footprint.setIs_tmall(goods.getIs_tmall());
        // Runs after every successful load, so a reload moves the same goods back to the top of
        // the footprint list instead of adding it twice.
        FootprintCache.add(footprint);
    }
}
