/*
 * Sends the department workstation's doctor queries for a DoctorSelectView: the doctor list, one
 * doctor's duty situation and the academic title list. Each method fills a string map, signs it
 * with SignUtil over the entries already present, turns the map into a JSON request body and
 * subscribes a matching subscriber in this package. Requests run on the Rx io scheduler and
 * results arrive on the Android main thread, so subscribers may touch the view. The workstation id
 * is read from preferences through the view's context, so the view must have a live context when a
 * query is made.
 */
package com.company.linquan.app.callback.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.company.linquan.app.constant.AppConstants;
import com.company.linquan.app.callback.DoctorSelectContract;
import com.company.linquan.app.callback.DoctorSelectView;
import com.company.linquan.app.http.HttpApi;
import com.company.linquan.app.util.PrefUtils;
import com.company.linquan.app.util.SignUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DeptDoctorPresenter implements DoctorSelectContract {

    /**
     * Package-private so the subscribers in this package can reach the view through the presenter.
     */
    DoctorSelectView view;

    public DeptDoctorPresenter(DoctorSelectView view) {
        this.view = view;
    }

    @Override
    public void queryDeptDoctors(String type,String name, String dept, String title,int page) {
        Map<String, String> map = new HashMap<>();
        map.put("deptWorkstationId", PrefUtils.getString(view.getContext(), AppConstants.PREF_NAME, AppConstants.DEPT_WORKSTATION_ID));
        map.put("isBind",type);
        map.put("myName",name);
        map.put("departmentId", dept);
        map.put("academicTitle",title);
        map.put("page", "");
        map.put("pageSize","");
        // The sign must be added last. It is computed from the entries present at this point, so
        // any key put afterward would be sent but not covered by the signature.
        map.put("sign",SignUtil.getJsonSign(map));
        // Round-trips the map through fastjson so the body is a JSON object of string fields, with
        // sign among them.
        JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(map));
        HttpApi.findDeptWorksDoctorList(RequestBody.create(MediaType.parse("application/json"),jsonObject.toString()))
                .subscribeOn(rx.schedulers.Schedulers.io())//定义应该在哪个线程发出
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())//定义应该在哪个Observer观察线程中 即回调在哪个线程
                .subscribe(new DeptDoctorListSubscriber(this));
    }

    @Override
    public void queryDutySituation(String id, String title, String startTime, String endTime, int page) {
        Map<String, String> map = new HashMap<>();
        map.put("deptWorkstationId", PrefUtils.getString(view.getContext(), AppConstants.PREF_NAME, AppConstants.DEPT_WORKSTATION_ID));
        map.put("doctorId",id);
        map.put("academicTitle",title);
        map.put("startTime",startTime);
        map.put("endTime",endTime);
        // The page number travels as its decimal string, so page 2 becomes "2".
        map.put("page", "" + page);
        map.put("pageSize","");
        map.put("sign",SignUtil.getJsonSign(map));
        JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(map));
        HttpApi.findDeptWorksDutySituation(RequestBody.create(MediaType.parse("application/json"),jsonObject.toString()))
                .subscribeOn(rx.schedulers.Schedulers.io())//定义应该在哪个线程发出
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())//定义应该在哪个Observer观察线程中 即回调在哪个线程
                .subscribe(new DeptDoctorDutySubscriber(this));
    }

    @Override
    public void loadAcademicTitles() {
        Map<String,String> map = new HashMap<>();
        map.put("sign",SignUtil.getJsonSign(map));
        JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(map));
        HttpApi.getAcademicTitleList(RequestBody.create(MediaType.parse("application/json"),jsonObject.toString()))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new DeptDoctorTitleSubscriber(this));
    }
}
