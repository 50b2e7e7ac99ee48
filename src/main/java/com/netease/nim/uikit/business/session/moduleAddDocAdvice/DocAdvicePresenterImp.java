/*
 * Sends the supplementary-advice requests and routes each answer to a DocAdviceInterface view.
 * Every method follows the same path: it builds the parameters, adds a "sign" computed by ToolUtil
 * over them, and posts the result as a JSON body through HttpApi. The call runs on an IO thread,
 * and the result is delivered on the Android main thread. A code of "1" leads to the view's
 * success callback (gotoDesc, backByCheck, reloadAdviceItem or reloadSpecimen). Any other code
 * shows the server's msgBox, as a toast or, for the repeat check, a dialog. Both addMedicalAdvice
 * overloads also toast on a network error; the other requests only log it.
 */
package com.netease.nim.uikit.business.session.moduleAddDocAdvice;

import android.util.Log;

import cn.refactor.lib.colordialog.ColorDialog;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.http.AdviceInfoBean;
import com.netease.nim.uikit.http.HttpApi;
import com.netease.nim.uikit.http.JSONAdvice;
import com.netease.nim.uikit.http.JSONCheckExamineList;
import com.netease.nim.uikit.http.JSONDocAdvice;
import com.netease.nim.uikit.http.JSONSpecimen;
import com.netease.nim.uikit.http.ToolUtil;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DocAdvicePresenterImp implements WorkInterface.DocAdvicePresenterInterface {
    /**
     * The view is given in the constructor and receives every callback, always on the main thread
     * because of observeOn.
     */
    private WorkInterface.DocAdviceInterface view;

    public DocAdvicePresenterImp(WorkInterface.DocAdviceInterface view) {
        this.view = view;
    }

    @Override
    public void addMedicalAdvice(final String patientId, final String visitId, final String regId, final String regTableId, final String doctorId, final String itemId, final String specId, final String itemNum, final String remarks, final String executeTimeStr) {
        Map<String, String> params = new HashMap<>();

        params.put("patientId", patientId);
        params.put("visitId", visitId);
        params.put("regId", regId);
        params.put("regTableId", regTableId);
        params.put("doctorId", doctorId);
        params.put("itemId", itemId);
        params.put("specId", specId);
        params.put("itemNum", itemNum);
        params.put("remarks", remarks);
        params.put("executeTimeStr", executeTimeStr);
        // getSign2 runs before "sign" is put, so the signature covers the ten fields but not
        // itself.
        params.put("sign", ToolUtil.getSign2(params));

        // The map is turned into a JSON string, parsed, and printed again, which yields a flat
        // JSON object of string fields.
        JSONObject jsonObject = JSONObject.parseObject(JSONObject.toJSONString(params));
        MediaType JSON = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(JSON, jsonObject.toString());

        // subscribeOn(io) keeps the network call off the UI thread, and observeOn(mainThread) lets
        // the callbacks touch views directly.
        HttpApi.addMedicalAdvice(requestBody)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        new Subscriber<JSONDocAdvice>() {
                            @Override
                            public void onCompleted() {
                                Log.i("onCompleted", "onCompleted");
                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.i("Throwable", e.toString());
                                view.showToast("网络异常，请稍后重试");
                            }

                            @Override
                            public void onNext(JSONDocAdvice result) {
                                Log.i("onNext", "onNext");
                                // Comparing with "1".equals sends a null code to the else branch
                                // instead of throwing.
                                if ("1".equals(result.getCode())) {
                                    // The new record's id goes to the view so it can open the
                                    // detail.
                                    view.gotoDesc(result.getId());
                                } else {
                                    view.showToast(result.getMsgBox());
                                }
                            }
                        }
                );
    }

    @Override
    public void checkByItemRepeat(String itemId, String regId) {
        Map<String, String> params = new HashMap<>();

        params.put("itemId", itemId);
        params.put("regId", regId);
        params.put("sign", ToolUtil.getSign2(params));

        JSONObject jsonObject = JSONObject.parseObject(JSONObject.toJSONString(params));
        MediaType JSON = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(JSON, jsonObject.toString());

        HttpApi.checkByItemRepeat(requestBody)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        new Subscriber<JSONAdvice>() {
                            @Override
                            public void onCompleted() {
                                Log.i("onCompleted", "onCompleted");
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failure here is only logged, so the view gets neither a toast
                                // nor backByCheck.
                                Log.i("Throwable", e.toString());
                            }

                            @Override
                            public void onNext(JSONAdvice result) {
                                Log.i("onNext", "onNext");
                                if ("1".equals(result.getCode())) {
                                    view.backByCheck();
                                } else {
                                    // The dialog uses the view's context, with black title and
                                    // text on a white background.
                                    final ColorDialog colorDialog = new ColorDialog(view.getContext());
                                    colorDialog.setTitle("提示");
                                    colorDialog.setTitleTextColor(view.getContext().getResources().getColor(R.color.black));
                                    colorDialog.setContentTextColor(view.getContext().getResources().getColor(R.color.black));
                                    colorDialog.setColor(view.getContext().getResources().getColor(R.color.white));

                                    colorDialog.setContentText(result.getMsgBox());
                                    // Touches outside do not close the dialog; only the "确定"
                                    // button dismisses it.
                                    colorDialog.setCanceledOnTouchOutside(false);
                                    colorDialog.setNegativeListener("确定", new ColorDialog.OnNegativeListener() {
                                        @Override
                                        public void onClick(ColorDialog dialog) {
                                            dialog.dismiss();
                                        }
                                    })
                                            .show();
                                }
                            }
                        }
                );
    }

    @Override
    public void getAdviceItem(String searchValue) {
        Map<String, String> params = new HashMap<>();

        params.put("searchValue", searchValue);
        params.put("sign", ToolUtil.getSign2(params));

        JSONObject jsonObject = JSONObject.parseObject(JSONObject.toJSONString(params));
        MediaType JSON = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(JSON, jsonObject.toString());

        HttpApi.findCheckExamineItemList(requestBody)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        new Subscriber<JSONCheckExamineList>() {
                            @Override
                            public void onCompleted() {
                                Log.i("onCompleted", "onCompleted");
                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.i("Throwable", e.toString());
                            }

                            @Override
                            public void onNext(JSONCheckExamineList result) {
                                Log.i("onNext", "onNext");
                                if ("1".equals(result.getCode())) {
                                    view.reloadAdviceItem(result.getTable());
                                } else {
                                    view.showToast(result.getMsgBox());
                                }
                            }
                        }
                );
    }

    @Override
    public void getSpecimen(String lisItemCode) {
        Map<String, String> params = new HashMap<>();

        params.put("lisItemCode", lisItemCode);
        params.put("sign", ToolUtil.getSign2(params));

        JSONObject jsonObject = JSONObject.parseObject(JSONObject.toJSONString(params));
        MediaType JSON = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(JSON, jsonObject.toString());

        HttpApi.findExamineSpecimenList(requestBody)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        new Subscriber<JSONSpecimen>() {
                            @Override
                            public void onCompleted() {
                                Log.i("onCompleted", "onCompleted");
                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.i("Throwable", e.toString());
                            }

                            @Override
                            public void onNext(JSONSpecimen result) {
                                Log.i("onNext", "onNext");
                                if ("1".equals(result.getCode())) {
                                    view.reloadSpecimen(result.getTable());
                                } else {
                                    view.showToast(result.getMsgBox());
                                }
                            }
                        }
                );
    }

    @Override
    public void addMedicalAdvice(String patientId, String visitId, String regId, String regTableId, String doctorId, String hisDocJobNum, ArrayList<AdviceInfoBean> list) {
        JSONArray jsonArray = new JSONArray();
        for (AdviceInfoBean bean : list) {
            // The beans are added as objects; fastjson serialises them through their getters when
            // toString builds the body.
            jsonArray.add(bean);
        }

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("patientId", patientId);
        jsonObject.put("visitId", visitId);
        jsonObject.put("regId", regId);
        jsonObject.put("regTableId", regTableId);
        jsonObject.put("doctorId", doctorId);
        jsonObject.put("hisDocJobNum", hisDocJobNum);
        jsonObject.put("itemArray", jsonArray);

        // A raw Map is used because the values mix strings with the JSONArray, so they cannot form
        // a Map of String to String.
        Map map = new HashMap<>();
        for (Map.Entry<String, Object> entry : jsonObject.entrySet()) {
            map.put(entry.getKey(), entry.getValue());
        }

        // The sign is put after the map copy, so it is not part of the data that getSign22 signs.
        jsonObject.put("sign", ToolUtil.getSign22(map));

        MediaType JSON = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(JSON, jsonObject.toString());

        // This posts to the same endpoint as the single-item overload, with the same success and
        // error handling.
        HttpApi.addMedicalAdvice(requestBody)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        new Subscriber<JSONDocAdvice>() {
                            @Override
                            public void onCompleted() {
                                Log.i("onCompleted", "onCompleted");
                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.i("Throwable", e.toString());
                                view.showToast("网络异常，请稍后重试");
                            }

                            @Override
                            public void onNext(JSONDocAdvice result) {
                                Log.i("onNext", "onNext");
                                if ("1".equals(result.getCode())) {
                                    view.gotoDesc(result.getId());
                                } else {
                                    view.showToast(result.getMsgBox());
                                }
                            }
                        }
                );
    }
}
