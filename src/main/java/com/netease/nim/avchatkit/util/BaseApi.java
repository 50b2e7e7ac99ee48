package com.netease.nim.avchatkit.util;

import retrofit2.Retrofit;

/**
 * The call kit talks to the same server as the chat kit, through its Retrofit.
 */
public class BaseApi {

    public static Retrofit getRetrofit() {
        return com.netease.nim.uikit.http.BaseApi.getRetrofit();
    }
}
