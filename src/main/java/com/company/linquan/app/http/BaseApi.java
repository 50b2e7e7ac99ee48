/*
 * Builds the single Retrofit instance lazily on the first request and returns that same instance
 * afterwards. The method is synchronized so two threads cannot each build one. The OkHttpClient is
 * created with OkHttp's defaults.
 */
package com.company.linquan.app.http;

import com.company.linquan.app.constant.AppConstants;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit for the app's requests, on AppConstants.BASE_URL: replies parsed by Gson, calls
 * returned as rx.Observable.
 */
public class BaseApi {

    private static Retrofit retrofit;

    public static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(AppConstants.BASE_URL + "/")
                    .client(new OkHttpClient())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
