/*
 * Loads either the logged-in doctor's own patients or the patients filed under one disease id, and
 * puts the list on the PatientListView. Each public method builds and signs its own request body,
 * then hands the Retrofit observable to load. load runs it on an IO thread and answers on the main
 * thread. Replies go through a ViewReply, so the view's loading dialog is dismissed when the call
 * completes or fails.
 */
package com.company.linquan.app.callback.presenter;

import com.alibaba.fastjson.JSONObject;
import com.company.linquan.app.bean.PatientBean;
import com.company.linquan.app.callback.PatientListView;
import com.company.linquan.app.constant.AppConstants;
import com.company.linquan.app.http.HttpApi;
import com.company.linquan.app.http.JSONTable;
import com.company.linquan.app.util.PrefUtils;
import com.company.linquan.app.util.SignUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;

/**
 * Presenter for the doctor's own patients and for the patients with one disease.
 */
public class PatientListPresenter {

    private final PatientListView view;

    public PatientListPresenter(PatientListView view) {
        this.view = view;
    }

    /**
     * 我的患者
     */
    public void loadMyPatients() {
        Map<String, String> map = new HashMap<>();
        // Besides the sign, the doctor id is the only field sent.
        map.put("doctorId", PrefUtils.getString(view.getContext(), AppConstants.PREF_NAME, AppConstants.USER_ID));
        map.put("sign", SignUtil.getJsonSign(map));
        load(HttpApi.findMyPatientList(RequestBody.create(MediaType.parse("application/json"), JSONObject.toJSONString(map))));
    }

    /**
     * 患有某病种(icdId)的患者
     */
    public void loadDiseasePatients(String icdId) {
        Map<String, String> map = new HashMap<>();
        // No doctor id goes into this request, only the disease id and its sign.
        map.put("icdId", icdId);
        map.put("sign", SignUtil.getJsonSign(map));
        load(HttpApi.findPatientListByIcd(RequestBody.create(MediaType.parse("application/json"), JSONObject.toJSONString(map))));
    }

    private void load(Observable<JSONTable<PatientBean>> observable) {
        observable.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ViewReply<JSONTable<PatientBean>>(view) {
                    @Override
                    public void onNext(JSONTable<PatientBean> json) {
                        // A null code or any code but "1" shows the server message and leaves the
                        // shown list as it was.
                        if ("1".equals(json.getCode())) {
                            view.reloadList(json.getTable());
                        } else {
                            view.showToast(json.getMsgBox());
                        }
                    }
                });
    }
}
