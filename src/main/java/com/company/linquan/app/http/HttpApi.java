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

    // issues 16-18: duty tasks, department workstation, doctor duty

    // issues 19, 20: duty situation, patient records, patient management

    public static Observable<JSONDeptWorkSchedualSituation> findDeptWorksDutySituation(RequestBody jsonObject) {
        return service.findDeptWorksDutySituation(jsonObject);
    }

    public static Observable<JSONDoctor> findDeptWorksDoctorList(RequestBody jsonObject) {
        return service.findDeptWorksDoctorList(jsonObject);
    }

    public static Observable<JSONRecordList<com.company.linquan.app.bean.SelectDataBean>> getAcademicTitleList(RequestBody jsonObject) {
        return service.getAcademicTitleList(jsonObject);
    }

    public static Observable<JSONRecordList<com.company.linquan.app.bean.VisitRecordBean>> findVisitRecordList(RequestBody jsonObject) {
        return service.findVisitRecordList(jsonObject);
    }

    public static Observable<JSONRecordList<com.company.linquan.app.bean.RecipeBean>> findRecipeRecordList(RequestBody jsonObject) {
        return service.findRecipeRecordList(jsonObject);
    }

    public static Observable<JSONRecordList<com.company.linquan.app.bean.InquiryRecordBean>> findInquiryRecordList(RequestBody jsonObject) {
        return service.findInquiryRecordList(jsonObject);
    }

    public static Observable<JSONRecordList<com.company.linquan.app.bean.PatientBean>> findDoctorPatientList(RequestBody jsonObject) {
        return service.findDoctorPatientList(jsonObject);
    }

    public static Observable<JSONRecordList<com.company.linquan.app.bean.PatientGroupDiseaseBean>> findPatientGroupDisease(RequestBody jsonObject) {
        return service.findPatientGroupDisease(jsonObject);
    }

    public static Observable<JSONBean> savePatientGroup(RequestBody jsonObject) {
        return service.savePatientGroup(jsonObject);
    }

    public static Observable<JSONBean> deletePatientGroup(RequestBody jsonObject) {
        return service.deletePatientGroup(jsonObject);
    }

    public static Observable<JSONBean> saveGroupDisease(RequestBody jsonObject) {
        return service.saveGroupDisease(jsonObject);
    }

    public static Observable<JSONBean> deleteGroupDisease(RequestBody jsonObject) {
        return service.deleteGroupDisease(jsonObject);
    }

    public static Observable<JSONRecordList<com.company.linquan.app.bean.SelectDataBean>> findIcdList(RequestBody jsonObject) {
        return service.findIcdList(jsonObject);
    }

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

        // issues 16-18: duty tasks, department workstation, doctor duty

        // issues 19, 20: duty situation, patient records, patient management

        // 值班情况：值班医生及其接诊患者
        @POST("clientHospital/deptWorkstationController/findDeptWorksDutySituation")
        Observable<JSONDeptWorkSchedualSituation> findDeptWorksDutySituation(@Body RequestBody jsonObject);

        // 科室工作站医生列表 (also issue 17)
        @POST("clientHospital/deptWorkstationController/findDeptWorksDoctorList")
        Observable<JSONDoctor> findDeptWorksDoctorList(@Body RequestBody jsonObject);

        // 职称列表 (also issue 17)
        @POST("clientHospital/deptWorkstationController/getAcademicTitleList")
        Observable<JSONRecordList<com.company.linquan.app.bean.SelectDataBean>> getAcademicTitleList(@Body RequestBody jsonObject);

        // 患者随访记录
        @POST("clientHospital/patientRecordController/findVisitRecordList")
        Observable<JSONRecordList<com.company.linquan.app.bean.VisitRecordBean>> findVisitRecordList(@Body RequestBody jsonObject);

        // 患者处方记录
        @POST("clientHospital/patientRecordController/findRecipeRecordList")
        Observable<JSONRecordList<com.company.linquan.app.bean.RecipeBean>> findRecipeRecordList(@Body RequestBody jsonObject);

        // 患者问诊记录
        @POST("clientHospital/patientRecordController/findInquiryRecordList")
        Observable<JSONRecordList<com.company.linquan.app.bean.InquiryRecordBean>> findInquiryRecordList(@Body RequestBody jsonObject);

        // 医生的问诊/复诊患者
        @POST("clientHospital/patientManageController/findDoctorPatientList")
        Observable<JSONRecordList<com.company.linquan.app.bean.PatientBean>> findDoctorPatientList(@Body RequestBody jsonObject);

        // 患者分组及其疾病
        @POST("clientHospital/patientManageController/findPatientGroupDisease")
        Observable<JSONRecordList<com.company.linquan.app.bean.PatientGroupDiseaseBean>> findPatientGroupDisease(@Body RequestBody jsonObject);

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
        Observable<JSONRecordList<com.company.linquan.app.bean.SelectDataBean>> findIcdList(@Body RequestBody jsonObject);

    }
}
