/*
 * Asks the server to stop automatic signing for the logged-in doctor: it shows the dialog, posts a
 * JSON body holding the stored person ID as doctorId plus its signature, and lets
 * StopSignSubscriber toast the reply on the main thread.
 */
package com.company.linquan.app.account;

import com.company.linquan.app.common.AppConstants;
import com.company.linquan.app.contract.StopSignContract;
import com.company.linquan.app.contract.StopSignView;
import com.company.linquan.app.http.HttpApi;
import com.company.linquan.app.util.PrefUtils;
import com.company.linquan.app.util.SignUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.android.schedulers.AndroidSchedulers;

public class StopSignPresenter implements StopSignContract {

    StopSignView view;

    public StopSignPresenter(StopSignView view) {
        this.view = view;
    }

    public void stopSignAuto() {
        this.view.showDialog();

        Map<String, String> map = new HashMap<String, String>();
        map.put("doctorId", PrefUtils.get(this.view.getContext(), AppConstants.PREFS_NAME, AppConstants.PERSON_ID));
        // The sign value is computed while the map holds only doctorId.
        map.put("sign", SignUtil.signMap(map));

        // fastjson converts the map to JSON object text for the application/json body.
        com.alibaba.fastjson.JSONObject jsonStr = com.alibaba.fastjson.JSONObject.parseObject(com.alibaba.fastjson.JSONObject.toJSONString(map));
        HttpApi.stopSignAuto(RequestBody.create(MediaType.parse("application/json"), jsonStr.toString()))
        .subscribeOn(rx.schedulers.Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new StopSignSubscriber(this));
    }
}
