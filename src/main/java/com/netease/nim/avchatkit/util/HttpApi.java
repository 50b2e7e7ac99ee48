/*
 * Wraps a Retrofit service, so callers can post a request body to the dial-status endpoint and get
 * back an Observable of the parsed JSONBean.
 */
package com.netease.nim.avchatkit.util;

import rx.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public class HttpApi extends BaseApi {

    /**
     * Created once when the class loads, from the Retrofit instance that getRetrofit supplies.
     */
    protected static final HttpApiService service = getRetrofit().create(HttpApiService.class);


    public static Observable<JSONBean> dialStatus(RequestBody body) {
        return service.dialStatus(body);
    }

    private interface HttpApiService {
        @POST("clientHospital/voiceAndVideoController/dialStatus")
        Observable<JSONBean> dialStatus(@Body RequestBody body);

    }
}
