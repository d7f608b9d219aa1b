package com.veltatro.shoppingguide.network;

import com.veltatro.shoppingguide.model.GoodsListBean;
import com.veltatro.shoppingguide.model.RushBuyRoundBean;
import com.veltatro.shoppingguide.model.db.Goods_Search_Hot_New;
import com.veltatro.shoppingguide.model.db.Today_Classify;
import com.veltatro.shoppingguide.page.index.home.bean.FloatAdBean;
import com.veltatro.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.veltatro.shoppingguide.page.index.ddq.bean.DdqNewDataBean;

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

    /** "ddq/rounds": today's rush-buy rounds */
    @GET("./")
    Observable<ApiResponse<List<RushBuyRoundBean>>> fetchRushBuyRounds(@QueryMap Map<String, String> params);

    /** "ddq/goods": the goods of the rush-buy round "round" */
    @GET("./")
    Observable<ApiResponse<DdqNewDataBean>> fetchRushBuyGoods(@QueryMap Map<String, String> params);
}
