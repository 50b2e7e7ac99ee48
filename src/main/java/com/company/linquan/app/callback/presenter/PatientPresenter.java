/*
 * Drives patient management for the logged-in doctor: paged consultation or follow-up patients,
 * and the tree of patient groups with their diseases, which can be created, renamed, deleted or
 * edited. Every request first opens the view's loading dialog, then body signs it and it runs on
 * an IO thread with the reply on the main thread. The list loads go to PatientListSubscriber or
 * GroupDiseaseSubscriber. The four edits share change, which hands the reply to
 * GroupChangeSubscriber. The view field is package-visible so those subscribers can reach it.
 */
package com.company.linquan.app.callback.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.company.linquan.app.callback.PatientGroupView;
import com.company.linquan.app.constant.AppConstants;
import com.company.linquan.app.http.HttpApi;
import com.company.linquan.app.util.PrefUtils;
import com.company.linquan.app.util.SignUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The logged-in doctor's consultation and follow-up patients, and his patient groups with their
 * diseases. Every change to the groups reloads the group tree (view.showEmpty).
 */
public class PatientPresenter {

    PatientGroupView view;

    public PatientPresenter(PatientGroupView view) {
        this.view = view;
    }

    /**
     * queryType "1" consultation (问诊) patients, "2" follow-up (复诊) patients.
     */
    public void getPatientList(String queryType, String page) {
        view.showDialog();
        Map<String, String> map = doctorMap();
        map.put("queryType", queryType);
        map.put("page", page);
        // The pageSize key is always present, with an empty value.
        map.put("pageSize", "");
        HttpApi.findDoctorPatientList(body(map))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new PatientListSubscriber(this));
    }

    public void getPatientGroupDiseases() {
        view.showDialog();
        HttpApi.findPatientGroupDisease(body(doctorMap()))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new GroupDiseaseSubscriber(this));
    }

    /**
     * An empty id adds the disease to the group, else it replaces the disease with that id.
     */
    public void saveGroupDisease(String id, String groupId, String icdName) {
        // Group and disease edits start from an empty map, so unlike the list loads and the group
        // save they carry no doctor id.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("groupId", groupId);
        map.put("icdName", icdName);
        change(HttpApi.saveGroupDisease(body(map)));
    }

    /**
     * Delegates to submitInput, so a rename is the same savePatientGroup request as a create, told
     * apart only by groupId.
     */
    public void updateGroupName(String name, String groupId) {
        submitInput(name, groupId);
    }

    /**
     * An empty group id creates the group, else it renames that group.
     */
    public void submitInput(String name, String groupId) {
        Map<String, String> map = doctorMap();
        map.put("groupName", name);
        map.put("groupId", groupId);
        change(HttpApi.savePatientGroup(body(map)));
    }

    public void deleteGroup(String groupId) {
        Map<String, String> map = new HashMap<>();
        map.put("groupId", groupId);
        change(HttpApi.deletePatientGroup(body(map)));
    }

    public void deleteDisease(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        change(HttpApi.deleteGroupDisease(body(map)));
    }

    private void change(rx.Observable<com.company.linquan.app.http.JSONBean> call) {
        // The dialog goes up on the calling thread before the request is subscribed, for each of
        // the four edits that share this method.
        view.showDialog();
        call.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new GroupChangeSubscriber(this));
    }

    private Map<String, String> doctorMap() {
        Map<String, String> map = new HashMap<>();
        // Read from preferences on every call, so the id stored at request time is the one sent.
        map.put("doctorId", PrefUtils.getString(view.getContext(), AppConstants.PREF_NAME, AppConstants.USER_ID));
        return map;
    }

    private RequestBody body(Map<String, String> map) {
        // The sign is taken over the map before its own entry is added, and the caller's map
        // itself gains the sign entry.
        map.put("sign", SignUtil.getJsonSign(map));
        // The map is written as JSON text, parsed back into a JSONObject and printed again; the
        // body is that second rendering.
        JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(map));
        return RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
    }
}
