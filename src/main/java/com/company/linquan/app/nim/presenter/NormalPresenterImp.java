/*
 * Fetches the doctor's list of normal text entries from the server and stores it in the shared
 * ArrayNormal singleton. getNormal builds a parameter map from the saved doctor id and adds a
 * signature computed over that map. It serializes the map to JSON and posts it, running the
 * request on the io scheduler and delivering results on the main thread. A response code of "1"
 * replaces the stored list. Any other code shows the server message through the view, and
 * transport errors are only logged.
 */
package com.company.linquan.app.nim.presenter;

import android.util.Log;

import com.company.linquan.app.constant.AppConstants;
import com.company.linquan.app.callback.NormalPresenter;
import com.company.linquan.app.callback.NormalView;
import com.company.linquan.app.http.HttpApi;
import com.company.linquan.app.http.JSONNormal;
import com.company.linquan.app.util.PrefUtils;
import com.company.linquan.app.util.SignUtil;
import com.netease.nim.uikit.visitinfo.ArrayNormal;

import rx.Subscriber;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Desription:请求 normal 文本列表并保存
 */
public class NormalPresenterImp implements NormalPresenter {

    private NormalView view;

    public NormalPresenterImp(NormalView view) {
        this.view=view;
    }

    @Override
    public void getNormal() {
        Map<String,String> params=new HashMap<>();
        // The doctor id comes from preferences through the view's context, so the view must still
        // give a usable context when this runs.
        params.put("doctorId", PrefUtils.getString(view.getContext(),AppConstants.PREF_NAME,AppConstants.PREF_KEY_DOCTOR_ID));
        // The signature is computed from the map as it stands here, so any parameter that must be
        // signed has to be put before this call.
        params.put("sign", SignUtil.getSign(params));
        // Round-tripping through fastjson turns the map into a JSONObject whose toString gives the
        // JSON request body.
        com.alibaba.fastjson.JSONObject json=com.alibaba.fastjson.JSONObject.parseObject(com.alibaba.fastjson.JSONObject.toJSONString(params));
        HttpApi.getNormal(RequestBody.create(MediaType.parse("application/json"),json.toString()))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JSONNormal>(){

                    @Override
                    public void onCompleted() {
                        Log.i("onCompleted", "onCompleted");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Log.i("Throwable", throwable.toString());
                    }

                    @Override
                    public void onNext(JSONNormal jsonNormal) {
                        Log.i("onNext", "onNext");
                        // The code is compared as the string "1"; a null code falls through to the
                        // toast branch.
                        if ("1".equals(jsonNormal.getCode())){
                            ArrayNormal.getInstance().setNormalTextList(jsonNormal.getTable());
                        } else {
                            view.showToast(jsonNormal.getMsgBox());
                        }
                    }
                });
    }
}
