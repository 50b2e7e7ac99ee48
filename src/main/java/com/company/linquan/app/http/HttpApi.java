package com.company.linquan.app.http;

import rx.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Static entry point for the app's clientHospital endpoints. Each wrapper returns the request's
 * Observable without subscribing to it.
 */
public class HttpApi extends BaseApi {

    protected static final HttpApiService service = getRetrofit().create(HttpApiService.class);

    // issues 3, 4: start, home, work menu

    /**
     * The version check and the login by stored unique id are one request.
     */
    public static Observable<JSONBean> loginById(RequestBody jsonObject) {
        return service.loginById(jsonObject);
    }

    public static Observable<JSONBean> login(RequestBody jsonObject) {
        return service.login(jsonObject);
    }

    public static Observable<JSONNormal> getNormal(RequestBody jsonObject) {
        return service.getNormal(jsonObject);
    }

    public static Observable<JSONOnlineStudy> onlineEducation(RequestBody jsonObject) {
        return service.onlineEducation(jsonObject);
    }

    // issues 24, 12: account, settings screens

    // issues 5, 21, 15: chat, medical advice, user guides

    // issues 22, 23: groups

    // issues 6-9: picture, phone/video, patients, counseling

    // issues 10, 11, 13, 14: surgery, prescription, nurse, in-person

    // issues 16-18: duty tasks, department workstation, doctor duty

    // issues 19, 20: duty situation, patient records, patient management

    private interface HttpApiService {
        // issues 3, 4: start, home, work menu

        // 根据用户登录id查询医生客户端用户信息
        @POST("clientHospital/userDoctorInfoController/userLoginUniqueId")
        Observable<JSONBean> loginById(@Body RequestBody jsonObject);

        // 手机号密码登录，返回用户登录id
        @POST("clientHospital/userDoctorInfoController/userLogin")
        Observable<JSONBean> login(@Body RequestBody jsonObject);

        // 医生常用语
        @POST("clientHospital/userDoctorInfoController/getNormal")
        Observable<JSONNormal> getNormal(@Body RequestBody jsonObject);

        // 在线教育登录签名
        @POST("clientHospital/userDoctorInfoController/onlineEducation")
        Observable<JSONOnlineStudy> onlineEducation(@Body RequestBody jsonObject);

        // issues 24, 12: account, settings screens

        // issues 5, 21, 15: chat, medical advice, user guides

        // issues 22, 23: groups

        // issues 6-9: picture, phone/video, patients, counseling

        // issues 10, 11, 13, 14: surgery, prescription, nurse, in-person

        // issues 16-18: duty tasks, department workstation, doctor duty

        // issues 19, 20: duty situation, patient records, patient management

    }
}
