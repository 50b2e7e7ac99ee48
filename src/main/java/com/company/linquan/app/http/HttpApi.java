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

    // issues 24, 12: account, settings screens

    // issues 5, 21, 15: chat, medical advice, user guides

    public static Observable<JSONAdvice> findMedicalAdvicePage(RequestBody jsonObject) {
        return service.findMedicalAdvicePage(jsonObject);
    }

    public static Observable<JSONAdviceInfo> findMedicalAdviceInfo(RequestBody jsonObject) {
        return service.findMedicalAdviceInfo(jsonObject);
    }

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

        // issues 24, 12: account, settings screens

        // issues 5, 21, 15: chat, medical advice, user guides
        @POST("clientHospital/checkExamineController/findMedicalAdvicePage")
        Observable<JSONAdvice> findMedicalAdvicePage(@Body RequestBody jsonObject);

        @POST("clientHospital/checkExamineController/findMedicalAdviceInfo")
        Observable<JSONAdviceInfo> findMedicalAdviceInfo(@Body RequestBody jsonObject);

        // issues 22, 23: groups

        // issues 6-9: picture, phone/video, patients, counseling

        // issues 10, 11, 13, 14: surgery, prescription, nurse, in-person

        // issues 16-18: duty tasks, department workstation, doctor duty

        // issues 19, 20: duty situation, patient records, patient management

    }
}
