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

    // issues 22, 23: groups

    // issues 6-9: picture, phone/video, patients, counseling

    public static Observable<JSONPictureFace> getGraphicInquiryList(RequestBody jsonObject) {
        return service.getGraphicInquiryList(jsonObject);
    }

    public static Observable<JSONPictureEvaluate> findInquiryEvaluation(RequestBody jsonObject) {
        return service.findInquiryEvaluation(jsonObject);
    }

    public static Observable<JSONInquiryStatus> getInquiryStatus(RequestBody jsonObject) {
        return service.getInquiryStatus(jsonObject);
    }

    public static Observable<JSONInquiryStatus> updateInquiryStatus(RequestBody jsonObject) {
        return service.updateInquiryStatus(jsonObject);
    }

    public static Observable<JSONVoiceSchedule> findVideoScheduleList(RequestBody jsonObject) {
        return service.findVideoScheduleList(jsonObject);
    }

    public static Observable<JSONVoiceRecord> findVideoScheduleInfo(RequestBody jsonObject) {
        return service.findVideoScheduleInfo(jsonObject);
    }

    public static Observable<JSONBean> handleVideo(RequestBody jsonObject) {
        return service.handleVideo(jsonObject);
    }

    public static Observable<JSONBean> updateVideoState(RequestBody jsonObject) {
        return service.updateVideoState(jsonObject);
    }

    public static Observable<JSONPatientList> findMyPatientList(RequestBody jsonObject) {
        return service.findMyPatientList(jsonObject);
    }

    public static Observable<JSONPatientList> findPatientListByIcd(RequestBody jsonObject) {
        return service.findPatientListByIcd(jsonObject);
    }

    public static Observable<JSONDoctor> findCounselorList(RequestBody jsonObject) {
        return service.findCounselorList(jsonObject);
    }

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

        // issues 22, 23: groups

        // issues 6-9: picture, phone/video, patients, counseling

        @POST("clientHospital/graphicInquiryController/getGraphicInquiryList")
        Observable<JSONPictureFace> getGraphicInquiryList(@Body RequestBody jsonObject);

        @POST("clientHospital/graphicInquiryController/findInquiryEvaluation")
        Observable<JSONPictureEvaluate> findInquiryEvaluation(@Body RequestBody jsonObject);

        @POST("clientHospital/graphicInquiryController/getInquiryStatus")
        Observable<JSONInquiryStatus> getInquiryStatus(@Body RequestBody jsonObject);

        @POST("clientHospital/graphicInquiryController/updateInquiryStatus")
        Observable<JSONInquiryStatus> updateInquiryStatus(@Body RequestBody jsonObject);

        @POST("clientHospital/videoController/findVideoScheduleList")
        Observable<JSONVoiceSchedule> findVideoScheduleList(@Body RequestBody jsonObject);

        @POST("clientHospital/videoController/findVideoScheduleInfo")
        Observable<JSONVoiceRecord> findVideoScheduleInfo(@Body RequestBody jsonObject);

        @POST("clientHospital/videoController/handleVideo")
        Observable<JSONBean> handleVideo(@Body RequestBody jsonObject);

        @POST("clientHospital/videoController/updateVideoState")
        Observable<JSONBean> updateVideoState(@Body RequestBody jsonObject);

        @POST("clientHospital/patientController/findMyPatientList")
        Observable<JSONPatientList> findMyPatientList(@Body RequestBody jsonObject);

        @POST("clientHospital/patientController/findPatientListByIcd")
        Observable<JSONPatientList> findPatientListByIcd(@Body RequestBody jsonObject);

        @POST("clientHospital/psychologyController/findCounselorList")
        Observable<JSONDoctor> findCounselorList(@Body RequestBody jsonObject);

        // issues 10, 11, 13, 14: surgery, prescription, nurse, in-person

        // issues 16-18: duty tasks, department workstation, doctor duty

        // issues 19, 20: duty situation, patient records, patient management

    }
}
