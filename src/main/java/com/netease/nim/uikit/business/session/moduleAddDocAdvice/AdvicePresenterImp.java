/*
 * Presenter for the advice screens, driving a WorkInterface.AdviceInterface view. Each method
 * shows the view's loading dialog, builds a signed JSON body, posts it on an IO thread and handles
 * the reply on the main thread. getAdviceDesc fetches one advice record by id and passes its table
 * to reloadAdviceDesc. getAdviceList fetches one page of the doctor's advice and passes it to
 * reloadAdviceList. A code of "1" means success; any other code shows the server's msgBox as a
 * toast.
 */
package com.netease.nim.uikit.business.session.moduleAddDocAdvice;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.http.HttpApi;
import com.netease.nim.uikit.http.JSONAdvice;
import com.netease.nim.uikit.http.JSONAdviceInfo;
import com.netease.nim.uikit.http.ToolUtil;
import com.netease.nim.uikit.visitinfo.VisitInfomation;

import rx.Subscriber;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AdvicePresenterImp implements WorkInterface.AdvicePresenterInterface {
    /**
     * Each callback reaches the view through this reference when its reply arrives.
     */
    private WorkInterface.AdviceInterface view;

    public AdvicePresenterImp(WorkInterface.AdviceInterface view) {
        this.view = view;
    }

    @Override
    public void getAdviceDesc(String id) {

        view.showDialog();

        Map<String, String> params = new HashMap<>();

        params.put("id", id);
        // The sign covers only the id entry put before it.
        params.put("sign", ToolUtil.getSign2(params));

        JSONObject jsonObject = JSONObject.parseObject(JSONObject.toJSONString(params));
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        HttpApi.findMedicalAdviceInfo(body).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<JSONAdviceInfo>() {
            @Override
            public void onCompleted() {
                Log.i("onCompleted", "onCompleted");
                // The dialog is dismissed in both onCompleted and onError, because an Rx stream
                // ends with exactly one of the two.
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                view.dismissDialog();
                // Errors are only logged, so the user sees just the dialog closing.
                Log.i("Throwable", e.toString());
            }

            @Override
            public void onNext(JSONAdviceInfo jsonAdviceInfo) {

                Log.i("onNext", "onNext");

                // Any code other than "1", null included, shows msgBox instead of reloading.
                if ("1".equals(jsonAdviceInfo.getCode())) {
                    view.reloadAdviceDesc(jsonAdviceInfo.getTable());

                } else {
                    view.showToast(jsonAdviceInfo.getMsgBox());
                }
            }
        });
    }

    @Override
    public void getAdviceList(String doctorId, String page) {

        view.showDialog();

        Map<String, String> params = new HashMap<>();

        // doctorId is read from the VisitInfomation singleton, not from the doctorId argument.
        params.put("doctorId", VisitInfomation.getInstance().getDoctorId());
        params.put("page", page);
        params.put("pageSize", "");
        // The sign is computed over all three entries above, the empty pageSize included.
        params.put("sign", ToolUtil.getSign2(params));

        JSONObject jsonObject = JSONObject.parseObject(JSONObject.toJSONString(params));
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        HttpApi.findMedicalAdvicePage(body).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<JSONAdvice>() {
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
            public void onNext(JSONAdvice jsonAdvice) {

                Log.i("onNext", "onNext");

                if ("1".equals(jsonAdvice.getCode())) {
                    // The list page's table goes to the view as is, and page handling is left to
                    // the view.
                    view.reloadAdviceList(jsonAdvice.getTable());

                } else {
                    view.showToast(jsonAdvice.getMsgBox());
                }
            }
        });
    }
}
