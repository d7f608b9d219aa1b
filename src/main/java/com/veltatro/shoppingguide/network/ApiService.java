package com.veltatro.shoppingguide.network;

import com.veltatro.shoppingguide.page.index.category.bean.ResponseCategoryPro;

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
}
