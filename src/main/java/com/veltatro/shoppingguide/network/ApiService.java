package com.veltatro.shoppingguide.network;

import com.veltatro.shoppingguide.model.GoodsListBean;
import com.veltatro.shoppingguide.model.db.Goods_Search_Hot_New;
import com.veltatro.shoppingguide.model.db.Today_Classify;
import com.veltatro.shoppingguide.page.index.home.bean.FloatAdBean;
import com.veltatro.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.veltatro.shoppingguide.page.index.home.bean.HomePickGoods;
import com.veltatro.shoppingguide.page.index.home.bean.ResponseGetCouponTimes;
import com.veltatro.shoppingguide.page.index.category.bean.ResponseCategoryPro;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * The server's routes; every request names its route in the parameter "r".
 */
public interface ApiService {

    @GET("./")
    Observable<ResponseCategoryPro> fetchCategoryPro(@QueryMap Map<String, String> params);

    /** "goods/list": goods filtered by cid, keyword or max_price, in an order, a page at a time */
    @GET("./")
    Observable<ApiResponse<GoodsListBean>> fetchGoodsList(@QueryMap Map<String, String> params);

    /** "home/channels": the home page's channels */
    @GET("./")
    Observable<ApiResponse<List<Today_Classify>>> fetchChannels(@QueryMap Map<String, String> params);

    /** "home/hot-words": the hot search words */
    @GET("./")
    Observable<ApiResponse<List<Goods_Search_Hot_New>>> fetchHotWords(@QueryMap Map<String, String> params);

    /** "home/float-ad": the home page's float ad */
    @GET("./")
    Observable<ApiResponse<FloatAdBean>> fetchFloatAd(@QueryMap Map<String, String> params);

    /** "home/modules": the pick page's modules */
    @GET("./")
    Observable<ApiResponse<List<HomePageModulesListBean>>> fetchHomeModules(@QueryMap Map<String, String> params);

    /** "home/pick-goods": the pick page's goods, a page at a time */
    @GET("./")
    Observable<ApiResponse<HomePickGoods>> fetchPickGoods(@QueryMap Map<String, String> params);

    /** "home/coupon-times": the money coupons saved, per day */
    @GET("./")
    Observable<ResponseGetCouponTimes> fetchCouponTimes(@QueryMap Map<String, String> params);
}
