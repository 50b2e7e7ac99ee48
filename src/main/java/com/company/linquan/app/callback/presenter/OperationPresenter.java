/*
 * Fetches a filtered page of the logged-in doctor's outside-hospital surgery bookings and sends
 * the doctor's answer to one booking. Both methods build a string map and sign it with
 * SignUtil.getJsonSign over the entries already in it. They send it as JSON on an IO thread and
 * read the reply on the main thread through the OperationView given to the constructor. A network
 * or parse failure is only logged, so the view is not told about it.
 */
package com.company.linquan.app.callback.presenter;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.company.linquan.app.callback.OperationView;
import com.company.linquan.app.constant.AppConstants;
import com.company.linquan.app.http.HttpApi;
import com.company.linquan.app.util.PrefUtils;
import com.company.linquan.app.util.SignUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Presenter of the doctor's outside-hospital surgery bookings: the history list and the answer to
 * a pending booking.
 */
public class OperationPresenter {

    OperationView view;

    public OperationPresenter(OperationView view) {
        this.view = view;
    }

    public void loadData(String page, String pageSize, String startDate, String endDate, String bespeakState, String keyword) {
        Map<String, String> map = new HashMap<>();
        // The doctor id is read from the preference file on every call, so the id stored at that
        // moment is the one sent.
        map.put("doctorId", PrefUtils.getString(view.getContext(), AppConstants.PREF_NAME, AppConstants.USER_ID));
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        map.put("bespeakState", bespeakState);
        map.put("keyword", keyword);
        // The sign is computed before its own entry is added, so it covers the seven request
        // fields and not itself.
        map.put("sign", SignUtil.getJsonSign(map));
        HttpApi.findOperationBespeakList(RequestBody.create(MediaType.parse("application/json"), JSON.toJSONString(map)))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(reply -> {
                    // Comparing from the literal side sends a null code to the message branch
                    // instead of throwing.
                    if ("1".equals(reply.getCode())) {
                        view.showOperations(reply.getTable());
                    } else {
                        view.showToast(reply.getMsgBox());
                    }
                }, e -> Log.i("Throwable", e.toString()));
    }

    // bespeakState: "2" accepted, "4" refused
    public void confirmOperation(String bespeakId, String bespeakState) {
        Map<String, String> map = new HashMap<>();
        map.put("bespeakId", bespeakId);
        map.put("bespeakState", bespeakState);
        map.put("sign", SignUtil.getJsonSign(map));
        HttpApi.confirmOperationBespeak(RequestBody.create(MediaType.parse("application/json"), JSON.toJSONString(map)))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(reply -> {
                    // Because the message is shown before the code check, every reply shows the
                    // server text; any code but "1", null included, keeps the screen open.
                    view.showToast(reply.getMsgBox());
                    if ("1".equals(reply.getCode())) {
                        view.finishActivity();
                    }
                }, e -> Log.i("Throwable", e.toString()));
    }
}
