/*
 * Exposes every backend endpoint the doctor app calls as a static method that forwards to a
 * private Retrofit interface, built once from BaseApi's shared Retrofit. Most endpoints take a
 * ready JSON RequestBody, which the presenters shown build from a signed map. A few send form
 * fields or a multipart upload, and one sends no body. Replies are parsed by Gson into the typed
 * JSON beans, and the callers choose threads, subscribe and check the reply code. Each Observable
 * is cold: a request goes out on subscription, once per subscriber, and HTTP errors or network
 * failures arrive through onError.
 */
package com.company.linquan.app.http;

import com.company.linquan.app.bean.ChangeBean;
import com.company.linquan.app.bean.OutHospitalBean;
import com.company.linquan.app.bean.PrivateRecordBean;

import rx.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Static entry point for the app's clientHospital endpoints. Each wrapper returns the request's
 * Observable without subscribing to it.
 */
public class HttpApi extends BaseApi {

    /**
     * Created when HttpApi is first used, which also makes BaseApi.getRetrofit build the Retrofit
     * if that has not happened yet; every wrapper below goes through this one proxy.
     */
    protected static final HttpApiService service = getRetrofit().create(HttpApiService.class);

    // start, home, work menu

    /**
     * The version check and the login by stored unique id are one request.
     */
    public static Observable<JSONBean> loginById(RequestBody jsonObject) {
        return service.loginById(jsonObject);
    }

    /**
     * Posts the caller's ready JSON body; the reply is the generic JSONBean, the same type
     * loginById returns.
     */
    public static Observable<JSONBean> login(RequestBody jsonObject) {
        return service.login(jsonObject);
    }

    /**
     * The reply has the dedicated type JSONNormal rather than the generic JSONBean.
     */
    public static Observable<JSONNormal> getNormal(RequestBody jsonObject) {
        return service.getNormal(jsonObject);
    }

    public static Observable<JSONOnlineStudy> onlineEducation(RequestBody jsonObject) {
        return service.onlineEducation(jsonObject);
    }

    // account, settings screens

    public static Observable<JSONUploadHead> uploadPicHead(RequestBody personID, MultipartBody.Part headFile) {
        // Multipart request: personID travels as a part named "personID", and headFile as a part
        // whose name and content type the caller set when building the MultipartBody.Part.
        return service.uploadPicHead(personID, headFile);
    }

    /**
     * Takes no arguments, so this POST carries no request body and no sign.
     */
    public static Observable<JSONBean> getAppVersionInfo() {
        return service.getAppVersionInfo();
    }

    /**
     * Its reply type JSONMe is what BusinessCardView.showBusinessCard receives.
     */
    public static Observable<JSONMe> myBusinessCard(RequestBody jsonObject) {
        return service.myBusinessCard(jsonObject);
    }

    /**
     * Form-encoded: the four strings go out as the fields personID, title, content and sign, by
     * position. Since all are Strings, a call that swaps two of them still compiles and posts each
     * value under the wrong name.
     */
    public static Observable<JSONBean> addSysFeedbackInfo(String personID, String title, String content, String sign) {
        return service.addSysFeedbackInfo(personID, title, content, sign);
    }

    public static Observable<JSONMyMoney> profitInfoList(RequestBody jsonObject) {
        return service.profitInfoList(jsonObject);
    }

    public static Observable<JSONBean> stopSignAuto(RequestBody jsonObject) {
        return service.stopSignAuto(jsonObject);
    }

    /**
     * StampPresenter.loadStampImage calls this with a body of doctorId and sign; the reply is a
     * generic JSONBean, not a dedicated type.
     */
    public static Observable<JSONBean> getStampImg(RequestBody jsonObject) {
        return service.getStampImg(jsonObject);
    }

    /**
     * getFreeClinic and updateFreeClinic both post a JSON body to userDoctorInfoController and
     * both reply with JSONBean.
     */
    public static Observable<JSONBean> getFreeClinic(RequestBody jsonObject) {
        return service.getFreeClinic(jsonObject);
    }

    public static Observable<JSONBean> updateFreeClinic(RequestBody jsonObject) {
        return service.updateFreeClinic(jsonObject);
    }

    /**
     * Form-encoded with the fields personID, currPage and sign taken in parameter order; its reply
     * type is the one PrivateDoctorRecordSubscriber consumes.
     */
    public static Observable<JSONTable<PrivateRecordBean>> getPrivateDoctorRecordInfo(String personID, String currPage, String sign) {
        return service.getPrivateDoctorRecordInfo(personID, currPage, sign);
    }

    public static Observable<JSONTable<ChangeBean>> findReferralList(RequestBody jsonObject) {
        return service.findReferralList(jsonObject);
    }

    public static Observable<JSONTable<OutHospitalBean>> getOutHospitalInfo(RequestBody jsonObject) {
        return service.getOutHospitalInfo(jsonObject);
    }

    // chat, medical advice, user guides

    public static Observable<JSONAdvice> findMedicalAdvicePage(RequestBody jsonObject) {
        // Both medical-advice calls post to checkExamineController but parse into separate types,
        // JSONAdvice here and JSONAdviceInfo for the next one.
        return service.findMedicalAdvicePage(jsonObject);
    }

    public static Observable<JSONAdviceInfo> findMedicalAdviceInfo(RequestBody jsonObject) {
        return service.findMedicalAdviceInfo(jsonObject);
    }

    // groups

    // picture, phone/video, patients, counseling

    public static Observable<JSONTable<com.company.linquan.app.bean.PictureFaceBean>> getGraphicInquiryList(RequestBody jsonObject) {
        return service.getGraphicInquiryList(jsonObject);
    }

    /**
     * getInquiryStatus and updateInquiryStatus share the JSONInquiryStatus reply, which lets
     * UpdateInquiryStatusSubscriber reuse InquiryStatusSubscriber unchanged.
     */
    public static Observable<JSONInquiryStatus> getInquiryStatus(RequestBody jsonObject) {
        return service.getInquiryStatus(jsonObject);
    }

    public static Observable<JSONInquiryStatus> updateInquiryStatus(RequestBody jsonObject) {
        return service.updateInquiryStatus(jsonObject);
    }

    /**
     * VoiceSchedulePresenter.loadSchedule sends this endpoint workType next to doctorId and the
     * sign.
     */
    public static Observable<JSONTable<com.company.linquan.app.bean.VoiceScheduleBean>> findVideoScheduleList(RequestBody jsonObject) {
        return service.findVideoScheduleList(jsonObject);
    }

    /**
     * The body carries timeType, dateStr and workType from
     * VoiceSchedulePresenter.loadScheduleInfo.
     */
    public static Observable<JSONTable<com.company.linquan.app.bean.VoiceRecordTitleBean>> findVideoScheduleInfo(RequestBody jsonObject) {
        return service.findVideoScheduleInfo(jsonObject);
    }

    /**
     * handleVideo and updateVideoState both answer with JSONBean, so VoiceSchedulePresenter
     * handles either one with the same StateReply.
     */
    public static Observable<JSONBean> handleVideo(RequestBody jsonObject) {
        return service.handleVideo(jsonObject);
    }

    public static Observable<JSONBean> updateVideoState(RequestBody jsonObject) {
        return service.updateVideoState(jsonObject);
    }

    /**
     * findMyPatientList and findPatientListByIcd return the same PatientBean table, so one
     * PatientListPresenter.load serves both.
     */
    public static Observable<JSONTable<com.company.linquan.app.bean.PatientBean>> findMyPatientList(RequestBody jsonObject) {
        return service.findMyPatientList(jsonObject);
    }

    public static Observable<JSONTable<com.company.linquan.app.bean.PatientBean>> findPatientListByIcd(RequestBody jsonObject) {
        return service.findPatientListByIcd(jsonObject);
    }

    /**
     * The reply shares the JSONDoctor type with findDeptWorksDoctorList and findDeptWorksDeptList.
     */
    public static Observable<JSONDoctor> findCounselorList(RequestBody jsonObject) {
        return service.findCounselorList(jsonObject);
    }

    // surgery, prescription, nurse, in-person

    public static Observable<JSONTable<com.company.linquan.app.bean.OperationBean>> findOperationBespeakList(RequestBody jsonObject) {
        // OperationPresenter.loadData sends doctorId, paging, the date range, bespeakState and
        // keyword here; the table arrives with code "1".
        return service.findOperationBespeakList(jsonObject);
    }

    /**
     * Takes bespeakId and bespeakState; on code "1" OperationPresenter closes the screen.
     */
    public static Observable<JSONBean> confirmOperationBespeak(RequestBody jsonObject) {
        return service.confirmOperationBespeak(jsonObject);
    }

    /**
     * Both recipeController lists reply with typed tables, with DrugStoreBean rows here and
     * DrugTakingBean rows in the next one.
     */
    public static Observable<JSONTable<com.company.linquan.app.bean.DrugStoreBean>> findDrugStoreList(RequestBody jsonObject) {
        return service.findDrugStoreList(jsonObject);
    }

    public static Observable<JSONTable<com.company.linquan.app.bean.DrugTakingBean>> findDrugTakingList(RequestBody jsonObject) {
        return service.findDrugTakingList(jsonObject);
    }

    /**
     * The save replies with a RecipeBean table, the same row type as findRecipeRecordList, and
     * RecipePresenter hands that table to reloadList.
     */
    public static Observable<JSONTable<com.company.linquan.app.bean.RecipeBean>> saveRecipe(RequestBody jsonObject) {
        return service.saveRecipe(jsonObject);
    }

    /**
     * The three nurse-consultation reads each have their own reply type: a NurseAskScheduleBean
     * table, a JSONNurseAskStatus and a NurseServeBean table.
     */
    public static Observable<JSONTable<com.company.linquan.app.bean.NurseAskScheduleBean>> getNurseAskSchedule(RequestBody jsonObject) {
        return service.getNurseAskSchedule(jsonObject);
    }

    public static Observable<JSONNurseAskStatus> getNurseAskStatus(RequestBody jsonObject) {
        return service.getNurseAskStatus(jsonObject);
    }

    public static Observable<JSONTable<com.company.linquan.app.bean.NurseServeBean>> getNurseRecord(RequestBody jsonObject) {
        return service.getNurseRecord(jsonObject);
    }

    /**
     * Evaluations are posted to inquiryController, while the other picture-consultation calls use
     * graphicInquiryController.
     */
    public static Observable<JSONTable<com.company.linquan.app.bean.PictureEvaluateBean>> findInquiryEvaluation(RequestBody jsonObject) {
        return service.findInquiryEvaluation(jsonObject);
    }

    /**
     * deleteScheduling, applyNurseAsk and submitNurseAskSchedule all post to nurseAskController
     * and reply with JSONBean. The wrapper submitNurseAskSchedule maps to the path submitSchedule.
     */
    public static Observable<JSONBean> deleteScheduling(RequestBody jsonObject) {
        return service.deleteScheduling(jsonObject);
    }

    public static Observable<JSONBean> applyNurseAsk(RequestBody jsonObject) {
        return service.applyNurseAsk(jsonObject);
    }

    public static Observable<JSONBean> submitNurseAskSchedule(RequestBody jsonObject) {
        return service.submitNurseAskSchedule(jsonObject);
    }

    /**
     * Form-encoded with only two fields, personID and sign.
     */
    public static Observable<JSONTable<com.company.linquan.app.bean.FaceDiagnoseBean>> getFaceDiagnoseManageList(String personID, String sign) {
        return service.getFaceDiagnoseManageList(personID, sign);
    }

    /**
     * Form fields personID, faceID and sign, taken in parameter order.
     */
    public static Observable<JSONTable<com.company.linquan.app.bean.FaceBespeakBean>> getBespeakList(String personID, String faceID, String sign) {
        return service.getBespeakList(personID, faceID, sign);
    }

    /**
     * Five form fields in parameter order: personID, faceDate, faceTime, totalNum and sign.
     * Because all are Strings, a swapped pair still compiles and posts the values under the wrong
     * names.
     */
    public static Observable<JSONBean> addFaceDiagnose(String personID, String faceDate, String faceTime, String totalNum, String sign) {
        return service.addFaceDiagnose(personID, faceDate, faceTime, totalNum, sign);
    }

    // duty tasks, department workstation, doctor duty

    public static Observable<JSONDeptWorkSchedule> findDeptWorksDutyList(RequestBody body) {
        // The duty table parses into its own type, JSONDeptWorkSchedule.
        return service.findDeptWorksDutyList(body);
    }

    /**
     * The patients of a duty slot come back as the same PatientBean table the patient lists use.
     */
    public static Observable<JSONTable<com.company.linquan.app.bean.PatientBean>> findDeptWorksDutyPatient(RequestBody body) {
        return service.findDeptWorksDutyPatient(body);
    }

    public static Observable<JSONDoctor> findDeptWorksDoctorList(RequestBody body) {
        return service.findDeptWorksDoctorList(body);
    }

    public static Observable<JSONDoctor> findDeptWorksDeptList(RequestBody body) {
        return service.findDeptWorksDeptList(body);
    }

    /**
     * Reply rows are SelectDataBean, the same row type as findIcdList.
     */
    public static Observable<JSONTable<com.company.linquan.app.bean.SelectDataBean>> getAcademicTitleList(RequestBody body) {
        return service.getAcademicTitleList(body);
    }

    /**
     * bindDoctor and unbundDoctor both reply with JSONBean, and UnbindDoctorSubscriber extends
     * BindDoctorSubscriber, so both results are handled alike.
     */
    public static Observable<JSONBean> bindDoctor(RequestBody body) {
        return service.bindDoctor(body);
    }

    public static Observable<JSONBean> unbundDoctor(RequestBody body) {
        return service.unbundDoctor(body);
    }

    /**
     * Adding and updating a duty share the JSONBean reply, which lets UpdateDutySubscriber reuse
     * AddDutySubscriber as it is.
     */
    public static Observable<JSONBean> addDeptWorksDuty(RequestBody body) {
        return service.addDeptWorksDuty(body);
    }

    public static Observable<JSONBean> updateDeptWorksDuty(RequestBody body) {
        return service.updateDeptWorksDuty(body);
    }

    /**
     * Its JSONBean reply is what RemoveDutySubscriber reads.
     */
    public static Observable<JSONBean> removeDeptWorksDuty(RequestBody body) {
        return service.removeDeptWorksDuty(body);
    }

    // duty situation, patient records, patient management

    public static Observable<JSONDeptWorkSchedualSituation> findDeptWorksDutySituation(RequestBody jsonObject) {
        return service.findDeptWorksDutySituation(jsonObject);
    }

    /**
     * The three record lists are each posted with PatientRecordPresenter's body: visitId, page, an
     * empty pageSize and the sign.
     */
    public static Observable<JSONTable<com.company.linquan.app.bean.VisitRecordBean>> findVisitRecordList(RequestBody jsonObject) {
        return service.findVisitRecordList(jsonObject);
    }

    public static Observable<JSONTable<com.company.linquan.app.bean.RecipeBean>> findRecipeRecordList(RequestBody jsonObject) {
        return service.findRecipeRecordList(jsonObject);
    }

    public static Observable<JSONTable<com.company.linquan.app.bean.InquiryRecordBean>> findInquiryRecordList(RequestBody jsonObject) {
        return service.findInquiryRecordList(jsonObject);
    }

    /**
     * PatientPresenter.getPatientList calls this with doctorId, queryType, page and an empty
     * pageSize.
     */
    public static Observable<JSONTable<com.company.linquan.app.bean.PatientBean>> findDoctorPatientList(RequestBody jsonObject) {
        return service.findDoctorPatientList(jsonObject);
    }

    /**
     * Group tree for PatientPresenter.getPatientGroupDiseases; the body holds only doctorId and
     * sign.
     */
    public static Observable<JSONTable<com.company.linquan.app.bean.PatientGroupDiseaseBean>> findPatientGroupDisease(RequestBody jsonObject) {
        return service.findPatientGroupDisease(jsonObject);
    }

    /**
     * One endpoint serves both create and rename; PatientPresenter sends doctorId, groupName and
     * groupId.
     */
    public static Observable<JSONBean> savePatientGroup(RequestBody jsonObject) {
        return service.savePatientGroup(jsonObject);
    }

    /**
     * PatientPresenter sends groupId alone, plus the sign.
     */
    public static Observable<JSONBean> deletePatientGroup(RequestBody jsonObject) {
        return service.deletePatientGroup(jsonObject);
    }

    /**
     * The body fields are id, groupId and icdName, from PatientPresenter.saveGroupDisease.
     */
    public static Observable<JSONBean> saveGroupDisease(RequestBody jsonObject) {
        return service.saveGroupDisease(jsonObject);
    }

    /**
     * The body holds the group-disease entry id and the sign.
     */
    public static Observable<JSONBean> deleteGroupDisease(RequestBody jsonObject) {
        return service.deleteGroupDisease(jsonObject);
    }

    public static Observable<JSONTable<com.company.linquan.app.bean.SelectDataBean>> findIcdList(RequestBody jsonObject) {
        return service.findIcdList(jsonObject);
    }

    /**
     * Private, so the app reaches these endpoints only through the static wrappers above; Retrofit
     * builds the implementation from these annotations when create is called.
     */
    private interface HttpApiService {
        // start, home, work menu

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

        // account, settings screens

        @Multipart
        @POST("clientHospital/userDoctorInfoController/uploadPicHead")
        Observable<JSONUploadHead> uploadPicHead(@Part("personID") RequestBody personID, @Part MultipartBody.Part headFile);

        @POST("clientHospital/appVersionController/getAppVersionInfo")
        Observable<JSONBean> getAppVersionInfo();

        @POST("clientHospital/userDoctorInfoController/myBusinessCard")
        Observable<JSONMe> myBusinessCard(@Body RequestBody jsonObject);

        @FormUrlEncoded
        @POST("clientHospital/sysFeedbackController/addSysFeedbackInfo")
        Observable<JSONBean> addSysFeedbackInfo(@Field("personID") String personID, @Field("title") String title,
                                                @Field("content") String content, @Field("sign") String sign);

        @POST("clientHospital/doctorProfitController/profitInfoList")
        Observable<JSONMyMoney> profitInfoList(@Body RequestBody jsonObject);

        @POST("clientHospital/doctorSignController/stopSignAuto")
        Observable<JSONBean> stopSignAuto(@Body RequestBody jsonObject);

        @POST("clientHospital/doctorSignController/getStampImg")
        Observable<JSONBean> getStampImg(@Body RequestBody jsonObject);

        @POST("clientHospital/userDoctorInfoController/getFreeClinic")
        Observable<JSONBean> getFreeClinic(@Body RequestBody jsonObject);

        @POST("clientHospital/userDoctorInfoController/updateFreeClinic")
        Observable<JSONBean> updateFreeClinic(@Body RequestBody jsonObject);

        /**
         * Form-encoded like addSysFeedbackInfo, with the page number sent as the currPage field.
         */
        @FormUrlEncoded
        @POST("clientHospital/privateDoctorController/getPrivateDoctorRecordInfo")
        Observable<JSONTable<PrivateRecordBean>> getPrivateDoctorRecordInfo(@Field("personID") String personID,
                                                                           @Field("currPage") String currPage, @Field("sign") String sign);

        @POST("clientHospital/referralController/findReferralList")
        Observable<JSONTable<ChangeBean>> findReferralList(@Body RequestBody jsonObject);

        @POST("clientHospital/outHospitalController/getOutHospitalInfo")
        Observable<JSONTable<OutHospitalBean>> getOutHospitalInfo(@Body RequestBody jsonObject);

        // chat, medical advice, user guides
        @POST("clientHospital/checkExamineController/findMedicalAdvicePage")
        Observable<JSONAdvice> findMedicalAdvicePage(@Body RequestBody jsonObject);

        @POST("clientHospital/checkExamineController/findMedicalAdviceInfo")
        Observable<JSONAdviceInfo> findMedicalAdviceInfo(@Body RequestBody jsonObject);

        // groups

        // picture, phone/video, patients, counseling

        @POST("clientHospital/graphicInquiryController/getGraphicInquiryList")
        Observable<JSONTable<com.company.linquan.app.bean.PictureFaceBean>> getGraphicInquiryList(@Body RequestBody jsonObject);

        @POST("clientHospital/graphicInquiryController/getInquiryStatus")
        Observable<JSONInquiryStatus> getInquiryStatus(@Body RequestBody jsonObject);

        @POST("clientHospital/graphicInquiryController/updateInquiryStatus")
        Observable<JSONInquiryStatus> updateInquiryStatus(@Body RequestBody jsonObject);

        @POST("clientHospital/videoController/findVideoScheduleList")
        Observable<JSONTable<com.company.linquan.app.bean.VoiceScheduleBean>> findVideoScheduleList(@Body RequestBody jsonObject);

        @POST("clientHospital/videoController/findVideoScheduleInfo")
        Observable<JSONTable<com.company.linquan.app.bean.VoiceRecordTitleBean>> findVideoScheduleInfo(@Body RequestBody jsonObject);

        @POST("clientHospital/videoController/handleVideo")
        Observable<JSONBean> handleVideo(@Body RequestBody jsonObject);

        @POST("clientHospital/videoController/updateVideoState")
        Observable<JSONBean> updateVideoState(@Body RequestBody jsonObject);

        @POST("clientHospital/patientController/findMyPatientList")
        Observable<JSONTable<com.company.linquan.app.bean.PatientBean>> findMyPatientList(@Body RequestBody jsonObject);

        @POST("clientHospital/patientController/findPatientListByIcd")
        Observable<JSONTable<com.company.linquan.app.bean.PatientBean>> findPatientListByIcd(@Body RequestBody jsonObject);

        @POST("clientHospital/psychologyController/findCounselorList")
        Observable<JSONDoctor> findCounselorList(@Body RequestBody jsonObject);

        // surgery, prescription, nurse, in-person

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

        // duty tasks, department workstation, doctor duty

        // 科室工作站值班表（可按医生）
        @POST("clientHospital/deptWorkstationController/findDeptWorksDutyList")
        Observable<JSONDeptWorkSchedule> findDeptWorksDutyList(@Body RequestBody body);

        // 值班时段的患者
        @POST("clientHospital/deptWorkstationController/findDeptWorksDutyPatient")
        Observable<JSONTable<com.company.linquan.app.bean.PatientBean>> findDeptWorksDutyPatient(@Body RequestBody body);

        // 已绑定/未绑定科室工作站的医生
        @POST("clientHospital/deptWorkstationController/findDeptWorksDoctorList")
        Observable<JSONDoctor> findDeptWorksDoctorList(@Body RequestBody body);

        @POST("clientHospital/deptWorkstationController/findDeptWorksDeptList")
        Observable<JSONDoctor> findDeptWorksDeptList(@Body RequestBody body);

        @POST("clientHospital/deptWorkstationController/getAcademicTitleList")
        Observable<JSONTable<com.company.linquan.app.bean.SelectDataBean>> getAcademicTitleList(@Body RequestBody body);

        @POST("clientHospital/deptWorkstationController/bindDoctor")
        Observable<JSONBean> bindDoctor(@Body RequestBody body);

        @POST("clientHospital/deptWorkstationController/unbundDoctor")
        Observable<JSONBean> unbundDoctor(@Body RequestBody body);

        @POST("clientHospital/deptWorkstationController/addDeptWorksDuty")
        Observable<JSONBean> addDeptWorksDuty(@Body RequestBody body);

        @POST("clientHospital/deptWorkstationController/updateDeptWorksDuty")
        Observable<JSONBean> updateDeptWorksDuty(@Body RequestBody body);

        @POST("clientHospital/deptWorkstationController/removeDeptWorksDuty")
        Observable<JSONBean> removeDeptWorksDuty(@Body RequestBody body);

        // duty situation, patient records, patient management

        // 值班情况：值班医生及其接诊患者
        @POST("clientHospital/deptWorkstationController/findDeptWorksDutySituation")
        Observable<JSONDeptWorkSchedualSituation> findDeptWorksDutySituation(@Body RequestBody jsonObject);

        // 患者随访记录
        @POST("clientHospital/patientRecordController/findVisitRecordList")
        Observable<JSONTable<com.company.linquan.app.bean.VisitRecordBean>> findVisitRecordList(@Body RequestBody jsonObject);

        // 患者处方记录
        @POST("clientHospital/patientRecordController/findRecipeRecordList")
        Observable<JSONTable<com.company.linquan.app.bean.RecipeBean>> findRecipeRecordList(@Body RequestBody jsonObject);

        // 患者问诊记录
        @POST("clientHospital/patientRecordController/findInquiryRecordList")
        Observable<JSONTable<com.company.linquan.app.bean.InquiryRecordBean>> findInquiryRecordList(@Body RequestBody jsonObject);

        // 医生的问诊/复诊患者
        @POST("clientHospital/patientManageController/findDoctorPatientList")
        Observable<JSONTable<com.company.linquan.app.bean.PatientBean>> findDoctorPatientList(@Body RequestBody jsonObject);

        // 患者分组及其疾病
        @POST("clientHospital/patientManageController/findPatientGroupDisease")
        Observable<JSONTable<com.company.linquan.app.bean.PatientGroupDiseaseBean>> findPatientGroupDisease(@Body RequestBody jsonObject);

        // 新建或重命名分组
        @POST("clientHospital/patientManageController/savePatientGroup")
        Observable<JSONBean> savePatientGroup(@Body RequestBody jsonObject);

        // 删除分组
        @POST("clientHospital/patientManageController/deletePatientGroup")
        Observable<JSONBean> deletePatientGroup(@Body RequestBody jsonObject);

        // 分组添加或修改疾病
        @POST("clientHospital/patientManageController/saveGroupDisease")
        Observable<JSONBean> saveGroupDisease(@Body RequestBody jsonObject);

        // 删除分组疾病
        @POST("clientHospital/patientManageController/deleteGroupDisease")
        Observable<JSONBean> deleteGroupDisease(@Body RequestBody jsonObject);

        // 疾病(ICD)检索
        @POST("clientHospital/patientManageController/findIcdList")
        Observable<JSONTable<com.company.linquan.app.bean.SelectDataBean>> findIcdList(@Body RequestBody jsonObject);

    }
}
