/*
 * Declares the backend calls made under clientHospital paths for doctor login, group chat
 * management, visit and consultation lookups, and medical advice orders. A private Retrofit
 * interface declares each call as a POST that takes a caller-built RequestBody. One proxy of that
 * interface is built from BaseApi's getRetrofit() when the class is first initialised. Public
 * static methods forward each body to the matching proxy method and return an RxJava Observable
 * whose item is the response mapped onto a per-endpoint bean such as JSONCheckExamineList or
 * JSONDocAdvice.
 */
package com.netease.nim.uikit.http;

import com.netease.nim.uikit.common.bean.JSONDocPatGroup;
import com.netease.nim.uikit.common.bean.JSONDocPatGroupInfo;
import com.netease.nim.uikit.common.bean.JSONGroupAnnouncement;
import com.netease.nim.uikit.common.bean.JSONGroupDoc;
import com.netease.nim.uikit.common.bean.JSONGroupMember;

import rx.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Static facade with no instances or mutable state of its own: every public method is a one-line
 * pass-through, so the request body is neither built, checked nor transformed here. No scheduler
 * is applied either, so threading is decided by the caller or by how the Retrofit instance was
 * configured. With Retrofit's RxJava adapter, nothing is sent until the returned Observable is
 * subscribed, and each new subscription sends the request again.
 */
public class HttpApi extends BaseApi {
    /**
     * Created once during class initialisation and then shared by every call. If getRetrofit()
     * throws, the class fails to initialise and every later use of HttpApi fails with it.
     * Retrofit.create only accepts an interface, which is why HttpApiService is declared as one.
     */
    protected static final HttpApiService service = getRetrofit().create(HttpApiService.class);

    private interface HttpApiService {
        // 根据用户登录id查询医生客户端用户信息
        @POST("clientHospital/userDoctorInfoController/userLoginUniqueId")
        Observable<JSONBean> loginByUniqueID(@Body RequestBody jsonObject);

        // 获取群组二维码
        @POST("clientHospital/groupChatController/getGroupQRCode")
        Observable<JSONBean> getGroupQRCode(@Body RequestBody jsonObject);

        // 群更名
        @POST("clientHospital/groupChatController/updateGroupName")
        Observable<JSONBean> updateGroupName(@Body RequestBody jsonObject);

        // 修改群昵称
        @POST("clientHospital/groupChatController/updateTeamNick")
        Observable<JSONBean> updateTeamNick(@Body RequestBody jsonObject);

        // 解散群
        @POST("clientHospital/groupChatController/disbandGroup")
        Observable<JSONBean> disbandGroup(@Body RequestBody jsonObject);

        // 修改群公告
        @POST("clientHospital/groupChatController/updateGroupAnnouncement")
        Observable<JSONBean> updateGroupAnnouncement(@Body RequestBody jsonObject);

        // 查找群公告
        @POST("clientHospital/groupChatController/findGroupAnnouncement")
        Observable<JSONGroupAnnouncement> findGroupAnnouncement(@Body RequestBody jsonObject);

        // 显示群医生信息
        @POST("clientHospital/groupChatController/findGroupDoctor")
        Observable<JSONGroupDoc> findGroupDoctor(@Body RequestBody jsonObject);

        // 显示群患者信息
        @POST("clientHospital/groupChatController/findGroupPatient")
        Observable<JSONGroupDoc> findGroupPatient(@Body RequestBody jsonObject);

        // 踢人出群
        @POST("clientHospital/groupChatController/kickGroup")
        Observable<JSONBean> kickGroup(@Body RequestBody jsonObject);

        // 退出群
        @POST("clientHospital/groupChatController/leaveGroup")
        Observable<JSONBean> leaveGroup(@Body RequestBody groupJsonObject);

        // 查询群列表
        @POST("clientHospital/groupChatController/findGroupList")
        Observable<JSONDocPatGroup> findGroupList(@Body RequestBody docPatGroupJsonObject);

        // 显示群信息
        @POST("clientHospital/groupChatController/findGroupInfo")
        Observable<JSONDocPatGroupInfo> findGroupInfo(@Body RequestBody groupTeamInfoJsonObject);

        // 显示群成员信息
        @POST("clientHospital/groupChatController/findGroupMemberList")
        Observable<JSONGroupMember> findGroupMemberList(@Body RequestBody groupTeamMemInfoJsonObject);

        // 查询问诊信息
        @POST("clientHospital/chatRecordController/findVisitInfo")
        Observable<JSONPatient> getVisitInfo(@Body RequestBody getVisitInfoJsonObject);

        //查询剩余信息
        @POST("clientHospital/psychologyController/findMarginInformation")
        Observable<JSONLeftTime> getLeftTime(@Body RequestBody marginInformationRequestJSONObject);

        //获取群主管理员
        @POST("clientHospital/groupChatController/findGroupManageList")
        Observable<JSONGroupMember> findGroupManageList(@Body RequestBody findGroupManageListJSONObject);

        //增加管理员
        @POST("clientHospital/groupChatController/addGroupManager")
        Observable<JSONBean> addGroupManager(@Body RequestBody addGroupManagerJSONObject);

        //删除管理员
        @POST("clientHospital/groupChatController/removeGroupManager")
        Observable<JSONBean> removeGroupManager(@Body RequestBody removeGroupManagerJSONObject);

        //转让群主
        @POST("clientHospital/groupChatController/changeOwner")
        Observable<JSONBean> changeOwner(@Body RequestBody changeOwnerJSONObject);

        //创建群聊
        @POST("clientHospital/groupChatController/createGroup")
        Observable<JSONBean> createDocPatGroup(@Body RequestBody createDocPatGroupJsonObject);

        // 查询医嘱详情
        @POST("clientHospital/checkExamineController/findMedicalAdviceInfo")
        Observable<JSONAdviceInfo> findMedicalAdviceInfo(@Body RequestBody findMedicalAdviceInfoJsonObject);

        // 查询最新问诊
        @POST("clientHospital/chatRecordController/findNewestIinquiry")
        Observable<JSONPatient> findNewestIinquiry(@Body RequestBody findNewestIinquiryJsonObject);

        // 查询检查医嘱检查项
        @POST("clientHospital/checkExamineController/findCheckExamineItemList")
        Observable<JSONCheckExamineList> findCheckExamineItemList(@Body RequestBody findCheckExamineItemListJsonObject);

        // 查询检验医嘱项
        @POST("clientHospital/checkExamineController/findExamineSpecimenList")
        Observable<JSONSpecimen> findExamineSpecimenList(@Body RequestBody findExamineSpecimenListJsonObject);

        // 查询医师查房信息
        @POST("clientHospital/checkExamineController/findCheckVisitInfo")
        Observable<JSONDocAdvice> findCheckVisitInfo(@Body RequestBody findCheckVisitInfoJsonObject);

        // 新增医嘱
        @POST("clientHospital/checkExamineController/addMedicalAdvice")
        Observable<JSONDocAdvice> addMedicalAdvice(@Body RequestBody addMedicalAdviceJsonObject);

        // 查询检查项是否重复
        @POST("clientHospital/checkExamineController/checkByItemRepeat")
        Observable<JSONAdvice> checkByItemRepeat(@Body RequestBody checkByItemRepeatJsonObject);

        // 查询医师类型
        @POST("clientHospital/userDoctorInfoController/findDoctorType")
        Observable<JSONDoctorType> findDoctorType(@Body RequestBody findDoctorTypeJsonObject);

        //查询医嘱页面
        @POST("clientHospital/checkExamineController/findMedicalAdvicePage")
        Observable<JSONAdvice> findMedicalAdvicePage(@Body RequestBody findMedicalAdvicePageJsonObject);

        //添加群入口
        @POST("clientHospital/groupChatController/addGroupEntry")
        Observable<JSONBean> addGroupEntry(@Body RequestBody addGroupEntry);
    }

    /**
     * The public name differs from the service method: this hits userLoginUniqueId under
     * userDoctorInfoController rather than groupChatController.
     */
    public static Observable<JSONBean> loginById(RequestBody jsonObject) {
        return service.loginByUniqueID(jsonObject);
    }

    public static Observable<JSONBean> getGroupQRCode(RequestBody jsonObject) {
        return service.getGroupQRCode(jsonObject);
    }

    public static Observable<JSONBean> updateGroupName(RequestBody jsonObject) {
        return service.updateGroupName(jsonObject);
    }

    public static Observable<JSONBean> updateTeamNick(RequestBody jsonObject) {
        return service.updateTeamNick(jsonObject);
    }

    public static Observable<JSONBean> disbandGroup(RequestBody jsonObject) {
        return service.disbandGroup(jsonObject);
    }

    public static Observable<JSONBean> updateGroupAnnouncement(RequestBody jsonObject) {
        return service.updateGroupAnnouncement(jsonObject);
    }

    public static Observable<JSONGroupAnnouncement> findGroupAnnouncement(RequestBody jsonObject) {
        return service.findGroupAnnouncement(jsonObject);
    }

    /**
     * findGroupDoctor and findGroupPatient hit different endpoints but share JSONGroupDoc as their
     * response type. Changing that bean affects both calls.
     */
    public static Observable<JSONGroupDoc> findGroupDoctor(RequestBody jsonObject) {
        return service.findGroupDoctor(jsonObject);
    }

    public static Observable<JSONGroupDoc> findGroupPatient(RequestBody jsonObject) {
        return service.findGroupPatient(jsonObject);
    }

    public static Observable<JSONBean> kickGroup(RequestBody jsonObject) {
        return service.kickGroup(jsonObject);
    }

    public static Observable<JSONBean> leaveGroup(RequestBody groupJsonObject) {
        return service.leaveGroup(groupJsonObject);
    }

    public static Observable<JSONDocPatGroup> findGroupList(RequestBody docPatGroupJsonObject) {
        return service.findGroupList(docPatGroupJsonObject);
    }

    public static Observable<JSONDocPatGroupInfo> findGroupInfo(RequestBody groupTeamInfoJsonObject) {
        return service.findGroupInfo(groupTeamInfoJsonObject);
    }

    /**
     * This call and findGroupManageList both return JSONGroupMember. One call lists all members
     * and the other lists the owner and managers, so the bean must fit both responses.
     */
    public static Observable<JSONGroupMember> findGroupMemberList(RequestBody groupTeamMemInfoJsonObject) {
        return service.findGroupMemberList(groupTeamMemInfoJsonObject);
    }

    /**
     * The public name is getVisitInfo but the endpoint is chatRecordController/findVisitInfo. This
     * call shares JSONPatient with findNewestIinquiry.
     */
    public static Observable<JSONPatient> getVisitInfo(RequestBody getVisitInfoJsonObject) {
        return service.getVisitInfo(getVisitInfoJsonObject);
    }

    /**
     * This is the only call routed through psychologyController. Its endpoint is
     * findMarginInformation, mapped onto JSONLeftTime.
     */
    public static Observable<JSONLeftTime> getLeftTime(RequestBody marginInformationRequestJSONObject) {
        return service.getLeftTime(marginInformationRequestJSONObject);
    }

    public static Observable<JSONGroupMember> findGroupManageList(RequestBody findGroupManageListJSONObject){
        return service.findGroupManageList(findGroupManageListJSONObject);
    }

    public static Observable<JSONBean> addGroupManager(RequestBody addGroupManagerJSONObject) {
        return service.addGroupManager(addGroupManagerJSONObject);
    }

    public static Observable<JSONBean> removeGroupManager(RequestBody removeGroupManagerJSONObject) {
        return service.removeGroupManager(removeGroupManagerJSONObject);
    }

    public static Observable<JSONBean> changeOwner(RequestBody changeOwnerJSONObject) {
        return service.changeOwner(changeOwnerJSONObject);
    }

    /**
     * The public name differs from the endpoint path, which is groupChatController/createGroup.
     */
    public static Observable<JSONBean> createDocPatGroup(RequestBody createDocPatGroupJsonObject) {
        return service.createDocPatGroup(createDocPatGroupJsonObject);
    }

    public static Observable<JSONAdviceInfo> findMedicalAdviceInfo(RequestBody findMedicalAdviceInfoJsonObject) {
        return service.findMedicalAdviceInfo(findMedicalAdviceInfoJsonObject);
    }

    public static Observable<JSONPatient> findNewestIinquiry(RequestBody findNewestIinquiryJsonObject) {
        return service.findNewestIinquiry(findNewestIinquiryJsonObject);
    }

    public static Observable<JSONCheckExamineList> findCheckExamineItemList(RequestBody findCheckExamineItemListJsonObject) {
        return service.findCheckExamineItemList(findCheckExamineItemListJsonObject);
    }

    public static Observable<JSONSpecimen> findExamineSpecimenList(RequestBody findExamineSpecimenListJsonObject) {
        return service.findExamineSpecimenList(findExamineSpecimenListJsonObject);
    }

    /**
     * findCheckVisitInfo and addMedicalAdvice both return JSONDocAdvice. That bean carries a
     * single DocAdviceBean table plus an id, so a change to it affects both the lookup and the add
     * call.
     */
    public static Observable<JSONDocAdvice> findCheckVisitInfo(RequestBody findCheckVisitInfoJsonObject) {
        return service.findCheckVisitInfo(findCheckVisitInfoJsonObject);
    }

    public static Observable<JSONDocAdvice> addMedicalAdvice(RequestBody addMedicalAdviceJsonObject) {
        return service.addMedicalAdvice(addMedicalAdviceJsonObject);
    }

    /**
     * checkByItemRepeat and findMedicalAdvicePage share JSONAdvice as their response type.
     */
    public static Observable<JSONAdvice> checkByItemRepeat(RequestBody checkByItemRepeatJsonObject) {
        return service.checkByItemRepeat(checkByItemRepeatJsonObject);
    }

    public static Observable<JSONDoctorType> findDoctorType(RequestBody findDoctorTypeJsonObject) {
        return service.findDoctorType(findDoctorTypeJsonObject);
    }

    public static Observable<JSONAdvice> findMedicalAdvicePage(RequestBody findMedicalAdvicePageJsonObject) {
        return service.findMedicalAdvicePage(findMedicalAdvicePageJsonObject);
    }

    /**
     * Like the other group calls, this one returns only the generic JSONBean result.
     */
    public static Observable<JSONBean> addGroupEntry(RequestBody addGroupEntryJsonObject) {
        return service.addGroupEntry(addGroupEntryJsonObject);
    }
}
