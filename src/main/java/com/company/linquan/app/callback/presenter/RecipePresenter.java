/*
 * Sends a new prescription for the logged-in doctor and hands the returned prescription table to
 * the RecipeView. The request is a signed JSON map sent on an IO thread, with the reply read on
 * the main thread. A failure code shows the server text through showError, while a network or
 * parse error is only logged.
 */
package com.company.linquan.app.callback.presenter;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.company.linquan.app.callback.RecipeView;
import com.company.linquan.app.constant.AppConstants;
import com.company.linquan.app.http.HttpApi;
import com.company.linquan.app.util.PrefUtils;
import com.company.linquan.app.util.SignUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Presenter that saves the doctor's prescription; drugList is a JSON array of the picked drugs.
 */
public class RecipePresenter {

    RecipeView view;

    public RecipePresenter(RecipeView view) {
        this.view = view;
    }

    public void saveRecipe(String patientName, String diagnosis, String drugList) {
        Map<String, String> map = new HashMap<>();
        map.put("doctorId", PrefUtils.getString(view.getContext(), AppConstants.PREF_NAME, AppConstants.USER_ID));
        map.put("patientName", patientName);
        map.put("diagnosis", diagnosis);
        // drugList is put in as one string value, so the JSON body carries it as a quoted string,
        // not as a nested array.
        map.put("drugList", drugList);
        map.put("sign", SignUtil.getJsonSign(map));
        HttpApi.saveRecipe(RequestBody.create(MediaType.parse("application/json"), JSON.toJSONString(map)))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(reply -> {
                    // A null code fails this test too and goes to showError.
                    if ("1".equals(reply.getCode())) {
                        view.reloadList(reply.getTable());
                    } else {
                        view.showError(reply.getMsgBox());
                    }
                }, e -> Log.i("Throwable", e.toString()));
    }
}
