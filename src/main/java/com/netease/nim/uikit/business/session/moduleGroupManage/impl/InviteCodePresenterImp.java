/*
 * Fetches a group's QR code image URL for the current doctor and passes it to the view. getCode
 * fills a map with the group id and doctor id and signs it last with getSign2. It then posts the
 * map as JSON through HttpApi on the io scheduler and handles the reply on the Android main
 * thread.
 */
package com.netease.nim.uikit.business.session.moduleGroupManage.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.business.session.moduleAddDocAdvice.WorkInterface;
import com.netease.nim.uikit.http.HttpApi;
import com.netease.nim.uikit.http.JSONBean;
import com.netease.nim.uikit.http.ToolUtil;
import com.netease.nim.uikit.visitinfo.VisitInfomation;

import rx.Subscriber;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Holds only its view. The dialog shown in getCode is dismissed in whichever terminal callback
 * ends the request.
 */
public class InviteCodePresenterImp implements WorkInterface.InviteCodePresenterInterface {

    private WorkInterface.InviteCodeInterface view;

    public InviteCodePresenterImp(WorkInterface.InviteCodeInterface view) {
        this.view = view;
    }

    @Override
    public void getCode(String sessionId) {
        view.showDialog();
        Map<String, String> map = new HashMap<>();
        // The sessionId argument is sent under the key groupId.
        map.put("groupId", sessionId);
        map.put("memberId", VisitInfomation.getInstance().getDoctorId());
        map.put("sign", ToolUtil.getSign2(map));
        JSONObject json = JSONObject.parseObject(JSONObject.toJSONString(map));
        HttpApi.getGroupQRCode(RequestBody.create(MediaType.parse("application/json"), json.toString()))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JSONBean>() {
                    @Override
                    public void onCompleted() {
                        Log.i("onCompleted", "onCompleted");
                        view.dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissDialog();
                        Log.i("Throwable", e.toString());
                    }

                    @Override
                    public void onNext(JSONBean jsonBean) {
                        Log.i("onNext", "onNext");
                        // A code of "1" hands the reply's imgUrl to reloadCode; any other code,
                        // including null, only toasts msgBox.
                        if ("1".equals(jsonBean.getCode())) {
                            view.reloadCode(jsonBean.getImgUrl());
                        } else {
                            view.showToast(jsonBean.getMsgBox());
                        }
                    }
                });
    }
}
