/*
 * Declares every server call as a GET to the same relative path "./", resolved against the base
 * URL ApiClient chose, so only the query map tells routes apart: each caller puts the route in "r"
 * and its own arguments beside it, and ApiParamUtil adds "app". The return type only decides how
 * Gson reads the body; most are wrapped in ApiResponse, whose data takes the route's type.
 * Retrofit's RxJava adapter returns a cold Observable, so no request goes out until it is
 * subscribed, and each subscription sends its own request.
 */
package com.veltatro.shoppingguide.network;

import com.veltatro.shoppingguide.model.GoodsListBean;
import com.veltatro.shoppingguide.model.RushBuyRoundBean;
import com.veltatro.shoppingguide.model.db.Goods_Search_Hot_New;
import com.veltatro.shoppingguide.model.db.Today_Classify;
import com.veltatro.shoppingguide.page.detail.bean.StoreGoodsBean;
import com.veltatro.shoppingguide.page.index.home.bean.FloatAdBean;
import com.veltatro.shoppingguide.page.index.nine.bean.NineNavigationBean;
import com.veltatro.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.veltatro.shoppingguide.page.index.home.bean.HomePickGoods;
import com.veltatro.shoppingguide.page.index.home.bean.ResponseGetCouponTimes;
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

    /**
     * This one and fetchCouponTimes return their bean directly, so Gson maps the whole body onto
     * it rather than onto an ApiResponse envelope. Because all methods share "./", the route
     * actually sent is whatever "r" the caller puts in the map, and calling one method with
     * another's route makes Gson read that route's body into this method's type.
     */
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

    /** "goods/detail": the goods with the id, its store in dict */
    @GET("./")
    Observable<ApiResponse<StoreGoodsBean>> fetchGoodsDetail(@QueryMap Map<String, String> params);
    /** "editor/url": the address of the editor's page */
    @GET("./")
    Observable<ApiResponse<String>> fetchEditorUrl(@QueryMap Map<String, String> params);
    /** "nine/navigation": the 9.9 page's top navigation */
    @GET("./")
    Observable<ApiResponse<List<NineNavigationBean>>> fetchNineNavigation(@QueryMap Map<String, String> params);

    /** "nine/groups": the channels that have goods priced at most 9.9 */
    @GET("./")
    Observable<ApiResponse<List<Today_Classify>>> fetchNineGroups(@QueryMap Map<String, String> params);
    /** "discount/categories": the discount screen's categories (cid, name, banner) */
    @GET("./")
    Observable<ApiResponse<List<ResponseCategoryPro.DataBean>>> fetchDiscountCategories(@QueryMap Map<String, String> params);

    /** "rank/categories": the rank screen's categories, 全部 (cid 0) first */
    @GET("./")
    Observable<ApiResponse<List<Today_Classify>>> fetchRankCategories(@QueryMap Map<String, String> params);
    /** "user/login": signs in a user_name with a password; the signed-in name */
    @GET("./")
    Observable<ApiResponse<String>> login(@QueryMap Map<String, String> params);

    /**
     * "collect/list", "collect/delete" (ids, invalid 1 = the invalid ones too): a user_name's
     * favourites that are still goods (list) and the number of all the user's favourites (total)
     */
    @GET("./")
    Observable<ApiResponse<GoodsListBean>> fetchFavorites(@QueryMap Map<String, String> params);
    /** "home/modules": the pick page's modules */
    @GET("./")
    Observable<ApiResponse<List<HomePageModulesListBean>>> fetchHomeModules(@QueryMap Map<String, String> params);

    /** "home/pick-goods": the pick page's goods, a page at a time */
    @GET("./")
    Observable<ApiResponse<HomePickGoods>> fetchPickGoods(@QueryMap Map<String, String> params);

    /** "home/coupon-times": the money coupons saved, per day */
    @GET("./")
    Observable<ResponseGetCouponTimes> fetchCouponTimes(@QueryMap Map<String, String> params);
    /** "ddq/rounds": today's rush-buy rounds */
    @GET("./")
    Observable<ApiResponse<List<RushBuyRoundBean>>> fetchRushBuyRounds(@QueryMap Map<String, String> params);

    /** "ddq/goods": the goods of the rush-buy round "round" */
    @GET("./")
    Observable<ApiResponse<DdqNewDataBean>> fetchRushBuyGoods(@QueryMap Map<String, String> params);

    /** "user/info": a user_name's name, logo and save_money */
    @GET("./")
    Observable<ApiResponse<Map<String, String>>> fetchUserInfo(@QueryMap Map<String, String> params);

    /** "app/version": the newest version name of the app */
    @GET("./")
    Observable<ApiResponse<String>> fetchAppVersion(@QueryMap Map<String, String> params);

    /** "personal/page": the address of the web page named by page (suggestion, service, about, help) */
    @GET("./")
    Observable<ApiResponse<String>> fetchPersonalPageUrl(@QueryMap Map<String, String> params);

    /** "search/categories", "search/related" (keyword): words to search for */
    @GET("./")
    Observable<ApiResponse<List<String>>> fetchSearchWords(@QueryMap Map<String, String> params);
}
