/*
 * Every call builds a new Retrofit and a new ApiService, reading bodies with Gson and returning
 * RxJava 1 Observables.
 */
package com.veltatro.shoppingguide.network;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the API. The system property "api.base.url", when set, points every call at that address
 * instead of the one the caller names.
 */
public class ApiClient {

    public static final String BASE_URL = "http://api.shopping.example/";

    public static ApiService create(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("api.base.url", baseUrl))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
