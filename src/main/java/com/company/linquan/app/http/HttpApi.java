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

    public static Observable<JSONDeptWorkSchedule> findDeptWorksDutyList(RequestBody body) {
        return service.findDeptWorksDutyList(body);
    }

    public static Observable<JSONRecordList<com.company.linquan.app.bean.PatientBean>> findDeptWorksDutyPatient(RequestBody body) {
        return service.findDeptWorksDutyPatient(body);
    }

    public static Observable<JSONDoctor> findDeptWorksDoctorList(RequestBody body) {
        return service.findDeptWorksDoctorList(body);
    }

    public static Observable<JSONDoctor> findDeptWorksDeptList(RequestBody body) {
        return service.findDeptWorksDeptList(body);
    }

    public static Observable<JSONRecordList<com.company.linquan.app.bean.SelectDataBean>> getAcademicTitleList(RequestBody body) {
        return service.getAcademicTitleList(body);
    }

    public static Observable<JSONBean> bindDoctor(RequestBody body) {
        return service.bindDoctor(body);
    }

    public static Observable<JSONBean> unbundDoctor(RequestBody body) {
        return service.unbundDoctor(body);
    }

    public static Observable<JSONBean> addDeptWorksDuty(RequestBody body) {
        return service.addDeptWorksDuty(body);
    }

    public static Observable<JSONBean> updateDeptWorksDuty(RequestBody body) {
        return service.updateDeptWorksDuty(body);
    }

    public static Observable<JSONBean> removeDeptWorksDuty(RequestBody body) {
        return service.removeDeptWorksDuty(body);
    }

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

        // issues 16-18: duty tasks, department workstation, doctor duty

        // 科室工作站值班表（可按医生）
        @POST("clientHospital/deptWorkstationController/findDeptWorksDutyList")
        Observable<JSONDeptWorkSchedule> findDeptWorksDutyList(@Body RequestBody body);

        // 值班时段的患者
        @POST("clientHospital/deptWorkstationController/findDeptWorksDutyPatient")
        Observable<JSONRecordList<com.company.linquan.app.bean.PatientBean>> findDeptWorksDutyPatient(@Body RequestBody body);

        // 已绑定/未绑定科室工作站的医生
        @POST("clientHospital/deptWorkstationController/findDeptWorksDoctorList")
        Observable<JSONDoctor> findDeptWorksDoctorList(@Body RequestBody body);

        @POST("clientHospital/deptWorkstationController/findDeptWorksDeptList")
        Observable<JSONDoctor> findDeptWorksDeptList(@Body RequestBody body);

        @POST("clientHospital/deptWorkstationController/getAcademicTitleList")
        Observable<JSONRecordList<com.company.linquan.app.bean.SelectDataBean>> getAcademicTitleList(@Body RequestBody body);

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

        // issues 19, 20: duty situation, patient records, patient management

    }
}
