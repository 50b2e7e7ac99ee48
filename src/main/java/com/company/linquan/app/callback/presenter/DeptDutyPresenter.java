/*
 * Drives the department duty roster for a DutyView: it lists doctors by bind state, loads duties
 * within a time range, and adds, updates or removes a duty. Every call builds a string map and
 * appends a SignUtil signature computed over the entries before it. It then sends the map as a
 * JSON body through HttpApi and routes the reply to its own subscriber in this package. Network
 * work runs on the Rx io scheduler and replies are observed on the Android main thread. Each call
 * except removeDuty reads the workstation id from preferences through the view's context.
 */
package com.company.linquan.app.callback.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.company.linquan.app.constant.AppConstants;
import com.company.linquan.app.callback.DeptDutyContract;
import com.company.linquan.app.callback.DutyView;
import com.company.linquan.app.http.HttpApi;
import com.company.linquan.app.util.PrefUtils;
import com.company.linquan.app.util.SignUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DeptDutyPresenter implements DeptDutyContract {

    /**
     * Package-private, so the subscribers created here reach the view through this field.
     */
    DutyView view;

    public DeptDutyPresenter(DutyView view) {
        this.view = view;
    }

    @Override
    public void queryDoctorsByBind(String type) {
        Map<String, String> map = new HashMap<>();
        map.put("deptWorkstationId", PrefUtils.getString(view.getContext(), AppConstants.PREF_NAME, AppConstants.DEPT_WORKSTATION_ID));
        map.put("isBind",type);
        // Only the bind state filters this list. Name, department, title and paging go out as
        // empty strings, so the request keeps the same key set that DeptPresenter.queryDeptDoctors
        // sends to this endpoint.
        map.put("myName","");
        map.put("departmentId", "");
        map.put("academicTitle","");
        map.put("page", "");
        map.put("pageSize","");
        // Signed after all other fields, so anything put after this line would fall outside the
        // signature.
        map.put("sign",SignUtil.getJsonSign(map));
        JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(map));
        HttpApi.findDeptWorksDoctorList(RequestBody.create(MediaType.parse("application/json"),jsonObject.toString()))
                .subscribeOn(rx.schedulers.Schedulers.io())//定义应该在哪个线程发出
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())//定义应该在哪个Observer观察线程中 即回调在哪个线程
                .subscribe(new DutyDoctorListSubscriber(this));
    }

    @Override
    public void loadDutyList(String startTime,String endTime) {
        Map<String, String> map = new HashMap<>();
        map.put("deptWorkstationId", PrefUtils.getString(view.getContext(), AppConstants.PREF_NAME, AppConstants.DEPT_WORKSTATION_ID));
        // Start and end times are forwarded as given, with no format or order check here.
        map.put("startTime",startTime);
        map.put("endTime",endTime);
        map.put("sign",SignUtil.getJsonSign(map));
        JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(map));
        HttpApi.findDeptWorksDutyList(RequestBody.create(MediaType.parse("application/json"),jsonObject.toString()))
                .subscribeOn(rx.schedulers.Schedulers.io())//定义应该在哪个线程发出
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new DutyListSubscriber(this));
    }

    @Override
    public void addDuty(String id, String startTime, String endTime) {
        Map<String, String> map = new HashMap<>();
        map.put("doctorId",id);
        map.put("deptWorkstationId", PrefUtils.getString(view.getContext(), AppConstants.PREF_NAME, AppConstants.DEPT_WORKSTATION_ID));
        map.put("startTime",startTime);
        map.put("endTime",endTime);
        map.put("sign",SignUtil.getJsonSign(map));
        JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(map));
        HttpApi.addDeptWorksDuty(RequestBody.create(MediaType.parse("application/json"),jsonObject.toString()))
                .subscribeOn(rx.schedulers.Schedulers.io())//定义应该在哪个线程发出
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())//定义应该在哪个Observer观察线程中 即回调在哪个线程
                .subscribe(new AddDutySubscriber(this));
    }

    @Override
    public void updateDuty(String id, String docId, String startTime, String endTime) {
        Map<String, String> map = new HashMap<>();
        // The record id is sent beside doctorId, which addDuty does not send, and both are covered
        // by the signature.
        map.put("id",id);
        map.put("doctorId",docId);
        map.put("deptWorkstationId", PrefUtils.getString(view.getContext(), AppConstants.PREF_NAME, AppConstants.DEPT_WORKSTATION_ID));
        map.put("startTime",startTime);
        map.put("endTime",endTime);
        map.put("sign",SignUtil.getJsonSign(map));
        JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(map));
        HttpApi.updateDeptWorksDuty(RequestBody.create(MediaType.parse("application/json"),jsonObject.toString()))
                .subscribeOn(rx.schedulers.Schedulers.io())//定义应该在哪个线程发出
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())//定义应该在哪个Observer观察线程中 即回调在哪个线程
                .subscribe(new UpdateDutySubscriber(this));
    }

    @Override
    public void removeDuty(String id) {
        Map<String, String> map = new HashMap<>();
        // Only the duty id is sent and signed. No workstation id is read, so this call does not
        // use the view's context.
        map.put("id",id);
        map.put("sign",SignUtil.getJsonSign(map));
        JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(map));
        HttpApi.removeDeptWorksDuty(RequestBody.create(MediaType.parse("application/json"),jsonObject.toString()))
                .subscribeOn(rx.schedulers.Schedulers.io())//定义应该在哪个线程发出
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())//定义应该在哪个Observer观察线程中 即回调在哪个线程
                .subscribe(new RemoveDutySubscriber(this));
    }
}
