/*
 * Backs the department workstation's doctor management for a DeptView: it loads academic titles,
 * the department list and a filtered page of doctors, and binds or unbinds doctors. Most calls
 * sign a flat string map and send it as a JSON body. bindDoctors instead builds a JSONObject that
 * holds an array of doctor ids and signs it with SignUtil.getObjectSign. Every request runs on the
 * Rx io scheduler, and its subscriber in this package receives the reply on the Android main
 * thread.
 */
package com.company.linquan.app.callback.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.company.linquan.app.constant.AppConstants;
import com.company.linquan.app.callback.DeptContract;
import com.company.linquan.app.callback.DeptView;
import com.company.linquan.app.http.HttpApi;
import com.company.linquan.app.util.PrefUtils;
import com.company.linquan.app.util.SignUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DeptPresenter implements DeptContract {

    /**
     * Read by this package's subscribers as presenter.view.
     */
    DeptView view;

    public DeptPresenter(DeptView view) {
        this.view = view;
    }

    @Override
    public void loadAcademicTitles() {
        Map<String,String> map = new HashMap<>();
        // The map is empty when signed, so the signature covers no other field and the body
        // carries only the sign.
        map.put("sign", SignUtil.getJsonSign(map));
        JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(map));
        HttpApi.getAcademicTitleList(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new DeptTitleSubscriber(this));
    }

    /**
     * @param type        绑定状态
     * @param name        医生姓名
     * @param dept        科室
     * @param title       职称
     * @param page        显示第几页
     */
    @Override
    public void queryDeptDoctors(String type,String name, String dept, String title, int page) {
        Map<String, String> map = new HashMap<>();
        map.put("deptWorkstationId", PrefUtils.getString(view.getContext(), AppConstants.PREF_NAME, AppConstants.DEPT_WORKSTATION_ID));
        map.put("isBind",type);
        map.put("myName",name);
        map.put("departmentId", dept);
        map.put("academicTitle",title);
        // The page is sent as a decimal string, so 3 becomes "3". pageSize stays empty.
        map.put("page", "" + page);
        map.put("pageSize","");
        map.put("sign",SignUtil.getJsonSign(map));
        JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(map));
        HttpApi.findDeptWorksDoctorList(RequestBody.create(MediaType.parse("application/json"),jsonObject.toString()))
                .subscribeOn(rx.schedulers.Schedulers.io())//定义应该在哪个线程发出
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())//定义应该在哪个Observer观察线程中 即回调在哪个线程
                .subscribe(new DeptQueryDoctorSubscriber(this));
    }

    @Override
    public void loadDeptList() {
        Map<String,String> map = new HashMap<>();
        map.put("deptWorkstationId",PrefUtils.getString(view.getContext(), AppConstants.PREF_NAME, AppConstants.DEPT_WORKSTATION_ID));
        map.put("sign",SignUtil.getJsonSign(map));
        JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(map));
        HttpApi.findDeptWorksDeptList(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new DeptListSubscriber(this));
    }

    @Override
    public void bindDoctors(ArrayList<String> list) {
        // Copies the ids into a fastjson array in list order. An empty list still sends an empty
        // doctorIds array.
        JSONArray array = new JSONArray();
        for (String s : list) {
            array.add(s);
        }
        JSONObject param = new JSONObject();
        param.put("deptWorkstationId",PrefUtils.getString(view.getContext(), AppConstants.PREF_NAME,AppConstants.DEPT_WORKSTATION_ID));
        param.put("doctorIds", array);
        // getObjectSign takes a Map<String,Object>, so the entries, including the array value, are
        // copied out of the JSONObject before sign is added to it. The signature therefore covers
        // deptWorkstationId and doctorIds only.
        Map<String, Object> map = new HashMap<>();
        Set<Map.Entry<String, Object>> entrys = param.entrySet();
        for (Map.Entry<String, Object> entry : entrys) {
            map.put(entry.getKey(), entry.getValue());
        }
        param.put("sign", SignUtil.getObjectSign(map));
        // The JSONObject itself is serialized, so doctorIds goes out as a JSON array and not as a
        // string.
        HttpApi.bindDoctor(RequestBody.create(MediaType.parse("application/json"),param.toString()))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BindDoctorSubscriber(this));
    }

    @Override
    public void unbindDoctor(String id) {
        Map<String,String> map = new HashMap<>();
        // Unbinding sends only the doctor id, with no workstation id.
        map.put("doctorId",id);
        map.put("sign",SignUtil.getJsonSign(map));
        JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(map));
        HttpApi.unbundDoctor(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new UnbindDoctorSubscriber(this));
    }
}
