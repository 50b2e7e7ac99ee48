package com.netease.nim.avchatkit.util;

import g.e_2;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public class HttpApi extends BaseApi {

    /**
     * Built once when the class loads and shared by every call; dialStatus only forwards to it.
     */
    protected static final HttpApiService service = getRetrofit().create(HttpApiService.class);


    public static e_2<JSONBean> dialStatus(RequestBody body) {
        return service.dialStatus(body);
    }

    private interface HttpApiService {
        @POST("clientHospital/voiceAndVideoController/dialStatus")
        e_2<JSONBean> dialStatus(@Body RequestBody body);

    }
}
