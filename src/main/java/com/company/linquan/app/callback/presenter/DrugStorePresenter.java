/*
 * Loads pages of pharmacy drugs and of intake units for a DrugStoreView. Each method builds a
 * signed parameter map and posts it as a JSON body on the io scheduler. The reply is handled on
 * the Android main thread. The two requests share only the view, and their replies go to different
 * view methods: reloadList and showDrugTakings.
 */
package com.company.linquan.app.callback.presenter;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.company.linquan.app.callback.DrugStoreView;
import com.company.linquan.app.http.HttpApi;
import com.company.linquan.app.util.SignUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Presenter of the pharmacy's drugs (paged) and of the units of intake (searched by keyword).
 */
public class DrugStorePresenter {

    DrugStoreView view;

    public DrugStorePresenter(DrugStoreView view) {
        this.view = view;
    }

    public void loadDrugStore(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("pageSize", "");
        // The sign is computed over page and pageSize before it is put into the map, so any new
        // parameter must be added above this line to be part of it.
        map.put("sign", SignUtil.getJsonSign(map));
        HttpApi.findDrugStoreList(RequestBody.create(MediaType.parse("application/json"), JSON.toJSONString(map)))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(reply -> {
                    if ("1".equals(reply.getCode())) {
                        view.reloadList(reply.getTable());
                    } else {
                        view.showToast(reply.getMsgBox());
                    }
                }, e -> Log.i("Throwable", e.toString()));
    }

    public void loadDrugTakings(String keyword, int page) {
        Map<String, String> map = new HashMap<>();
        // Unlike loadDrugStore, this request sends a keyword and no pageSize.
        map.put("keyword", keyword);
        map.put("page", "" + page);
        // The sign here is computed over keyword and page, so new parameters belong above this
        // line.
        map.put("sign", SignUtil.getJsonSign(map));
        HttpApi.findDrugTakingList(RequestBody.create(MediaType.parse("application/json"), JSON.toJSONString(map)))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(reply -> {
                    if ("1".equals(reply.getCode())) {
                        view.showDrugTakings(reply.getTable());
                    } else {
                        view.showToast(reply.getMsgBox());
                    }
                }, e -> Log.i("Throwable", e.toString()));
    }
}
