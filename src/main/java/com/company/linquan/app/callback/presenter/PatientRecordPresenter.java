/*
 * Fetches one page of a patient's visit records, prescriptions or consultations and passes it to
 * the PatientRecordView. All three loads send the same signed body from body() and differ only in
 * endpoint and in the subscriber that reads the reply. None opens a loading dialog, and the visit
 * and prescription subscribers close none.
 */
package com.company.linquan.app.callback.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.company.linquan.app.callback.PatientRecordView;
import com.company.linquan.app.http.HttpApi;
import com.company.linquan.app.util.SignUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Loads one page of a patient's visit records, prescriptions or consultations, by the patient's
 * visit id.
 */
public class PatientRecordPresenter {

    PatientRecordView view;

    public PatientRecordPresenter(PatientRecordView view) {
        this.view = view;
    }

    public void loadVisitRecords(String visitId, String page) {
        HttpApi.findVisitRecordList(body(visitId, page))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new VisitRecordSubscriber(this));
    }

    public void loadRecipeRecords(String visitId, String page) {
        HttpApi.findRecipeRecordList(body(visitId, page))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RecipeRecordSubscriber(this));
    }

    public void loadInquiryRecords(String visitId, String page) {
        HttpApi.findInquiryRecordList(body(visitId, page))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new InquiryRecordSubscriber(this));
    }

    private RequestBody body(String visitId, String page) {
        Map<String, String> map = new HashMap<>();
        map.put("visitId", visitId);
        map.put("page", page);
        // pageSize is always present with an empty value, the same as in
        // PatientPresenter.getPatientList.
        map.put("pageSize", "");
        // The sign covers visitId, page and pageSize, because it is computed before its own entry
        // is added.
        map.put("sign", SignUtil.getJsonSign(map));
        // Round-trips the map through a JSONObject; the body is that re-printed text.
        JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(map));
        return RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
    }
}
