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

    // issues 10, 11, 13, 14: surgery, prescription, nurse, in-person

    public static Observable<JSONTable<com.company.linquan.app.bean.OperationBean>> findOperationBespeakList(RequestBody jsonObject) {
        return service.findOperationBespeakList(jsonObject);
    }

    public static Observable<JSONBean> confirmOperationBespeak(RequestBody jsonObject) {
        return service.confirmOperationBespeak(jsonObject);
    }

    public static Observable<JSONTable<com.company.linquan.app.bean.DrugStoreBean>> findDrugStoreList(RequestBody jsonObject) {
        return service.findDrugStoreList(jsonObject);
    }

    public static Observable<JSONTable<com.company.linquan.app.bean.DrugTakingBean>> findDrugTakingList(RequestBody jsonObject) {
        return service.findDrugTakingList(jsonObject);
    }

    public static Observable<JSONTable<com.company.linquan.app.bean.RecipeBean>> saveRecipe(RequestBody jsonObject) {
        return service.saveRecipe(jsonObject);
    }

    public static Observable<JSONTable<com.company.linquan.app.bean.NurseAskScheduleBean>> getNurseAskSchedule(RequestBody jsonObject) {
        return service.getNurseAskSchedule(jsonObject);
    }

    public static Observable<JSONNurseAskStatus> getNurseAskStatus(RequestBody jsonObject) {
        return service.getNurseAskStatus(jsonObject);
    }

    public static Observable<JSONTable<com.company.linquan.app.bean.NurseServeBean>> getNurseRecord(RequestBody jsonObject) {
        return service.getNurseRecord(jsonObject);
    }

    public static Observable<JSONTable<com.company.linquan.app.bean.PictureEvaluateBean>> findInquiryEvaluation(RequestBody jsonObject) {
        return service.findInquiryEvaluation(jsonObject);
    }

    public static Observable<JSONBean> deleteScheduling(RequestBody jsonObject) {
        return service.deleteScheduling(jsonObject);
    }

    public static Observable<JSONBean> applyNurseAsk(RequestBody jsonObject) {
        return service.applyNurseAsk(jsonObject);
    }

    public static Observable<JSONBean> submitNurseAskSchedule(RequestBody jsonObject) {
        return service.submitNurseAskSchedule(jsonObject);
    }

    public static Observable<JSONTable<com.company.linquan.app.bean.FaceDiagnoseBean>> getFaceDiagnoseManageList(String personID, String sign) {
        return service.getFaceDiagnoseManageList(personID, sign);
    }

    public static Observable<JSONTable<com.company.linquan.app.bean.FaceBespeakBean>> getBespeakList(String personID, String faceID, String sign) {
        return service.getBespeakList(personID, faceID, sign);
    }

    public static Observable<JSONBean> addFaceDiagnose(String personID, String faceDate, String faceTime, String totalNum, String sign) {
        return service.addFaceDiagnose(personID, faceDate, faceTime, totalNum, sign);
    }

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

        // issues 10, 11, 13, 14: surgery, prescription, nurse, in-person

        // 院外手术预约记录
        @POST("clientHospital/operationController/findBespeakList")
        Observable<JSONTable<com.company.linquan.app.bean.OperationBean>> findOperationBespeakList(@Body RequestBody jsonObject);

        // 审核手术预约
        @POST("clientHospital/operationController/confirmBespeak")
        Observable<JSONBean> confirmOperationBespeak(@Body RequestBody jsonObject);

        // 药房药品列表
        @POST("clientHospital/recipeController/findDrugStoreList")
        Observable<JSONTable<com.company.linquan.app.bean.DrugStoreBean>> findDrugStoreList(@Body RequestBody jsonObject);

        // 服用单位列表
        @POST("clientHospital/recipeController/findDrugTakingList")
        Observable<JSONTable<com.company.linquan.app.bean.DrugTakingBean>> findDrugTakingList(@Body RequestBody jsonObject);

        // 保存处方
        @POST("clientHospital/recipeController/saveRecipe")
        Observable<JSONTable<com.company.linquan.app.bean.RecipeBean>> saveRecipe(@Body RequestBody jsonObject);

        // 护理咨询排班
        @POST("clientHospital/nurseAskController/getNurseAskSchedule")
        Observable<JSONTable<com.company.linquan.app.bean.NurseAskScheduleBean>> getNurseAskSchedule(@Body RequestBody jsonObject);

        // 护理咨询开通状态
        @POST("clientHospital/nurseAskController/getNurseAskStatus")
        Observable<JSONNurseAskStatus> getNurseAskStatus(@Body RequestBody jsonObject);

        // 护理咨询记录
        @POST("clientHospital/nurseAskController/getNurseRecord")
        Observable<JSONTable<com.company.linquan.app.bean.NurseServeBean>> getNurseRecord(@Body RequestBody jsonObject);

        // 问诊评价
        @POST("clientHospital/inquiryController/findInquiryEvaluation")
        Observable<JSONTable<com.company.linquan.app.bean.PictureEvaluateBean>> findInquiryEvaluation(@Body RequestBody jsonObject);

        // 删除排班（停诊）
        @POST("clientHospital/nurseAskController/deleteScheduling")
        Observable<JSONBean> deleteScheduling(@Body RequestBody jsonObject);

        // 申请开通护理咨询
        @POST("clientHospital/nurseAskController/applyNurseAsk")
        Observable<JSONBean> applyNurseAsk(@Body RequestBody jsonObject);

        // 提交护理咨询排班
        @POST("clientHospital/nurseAskController/submitSchedule")
        Observable<JSONBean> submitNurseAskSchedule(@Body RequestBody jsonObject);

        // 面诊排班列表
        @retrofit2.http.FormUrlEncoded
        @POST("clientHospital/faceDiagnoseController/getFaceDiagnoseManageList")
        Observable<JSONTable<com.company.linquan.app.bean.FaceDiagnoseBean>> getFaceDiagnoseManageList(@retrofit2.http.Field("personID") String personID, @retrofit2.http.Field("sign") String sign);

        // 面诊预约列表
        @retrofit2.http.FormUrlEncoded
        @POST("clientHospital/faceDiagnoseController/getBespeakList")
        Observable<JSONTable<com.company.linquan.app.bean.FaceBespeakBean>> getBespeakList(@retrofit2.http.Field("personID") String personID, @retrofit2.http.Field("faceID") String faceID, @retrofit2.http.Field("sign") String sign);

        // 新增面诊排班
        @retrofit2.http.FormUrlEncoded
        @POST("clientHospital/faceDiagnoseController/addFaceDiagnose")
        Observable<JSONBean> addFaceDiagnose(@retrofit2.http.Field("personID") String personID, @retrofit2.http.Field("faceDate") String faceDate, @retrofit2.http.Field("faceTime") String faceTime, @retrofit2.http.Field("totalNum") String totalNum, @retrofit2.http.Field("sign") String sign);

        // issues 16-18: duty tasks, department workstation, doctor duty

        // issues 19, 20: duty situation, patient records, patient management

    }
}
