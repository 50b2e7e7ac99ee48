/*
 * Adds an input-panel button that opens the advice-entry screen for the patient in the current
 * chat. A tap signs a request with the doctor id and the session id and posts it to
 * findNewestIinquiry. On code "1" it takes the visitId from that reply, signs a second request for
 * findCheckVisitInfo and copies fields of the returned table into an Intent for
 * DocAdviceInfoActivity. Both requests run on an IO thread and deliver on the main thread. Any
 * other code shows the server's msgBox, and a network error shows a retry toast and ends the
 * chain.
 */
package com.netease.nim.uikit.business.session.actions;

import android.content.Intent;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.moduleAddDocAdvice.DocAdviceInfoActivity;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.http.HttpApi;
import com.netease.nim.uikit.http.JSONDocAdvice;
import com.netease.nim.uikit.http.JSONPatient;
import com.netease.nim.uikit.http.ToolUtil;
import com.netease.nim.uikit.visitinfo.VisitInfomation;

import rx.Subscriber;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DocAdviceAction extends BaseAction {

    private static final String TAG = "LocationAction";

    public DocAdviceAction() {
        // Passes the icon selector and the label resource to BaseAction.
        super(R.drawable.nim_message_plus_doc_advice_selector, R.string.input_panel_doc_advice);
    }

    @Override
    public void onClick() {


        Map<String, String> params = new HashMap<>();

        params.put("doctorId", VisitInfomation.getInstance().getDoctorId());
        params.put("patientWyyId", VisitInfomation.getInstance().getSessionID());
        // The sign is computed from the entries present at this point, so it is put after doctorId
        // and patientWyyId; a field added later would not be covered by it.
        params.put("sign", ToolUtil.getSign2(params));

        // The map goes through fastjson to become a JSON text, which is sent with content type
        // application/json.
        JSONObject jsonObject = JSONObject.parseObject(JSONObject.toJSONString(params));
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        // Two calls in sequence. The second is made only from this call's onNext, because it needs
        // the visitId this response returns.
        HttpApi.findNewestIinquiry(body).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<JSONPatient>() {
            @Override
            public void onCompleted() {
                Log.i("onCompleted", "onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                Log.i("Throwable", e.toString());
                // The chain stops here, so the second request is never made.
                ToastHelper.showToast(NimUIKit.getContext(), "网络异常，请稍后重试");
            }

            @Override
            public void onNext(JSONPatient jsonPatient) {

                Log.i("onNext", "onNext");

                // Success is the string "1"; any other code, including null, goes to the else
                // branch and shows msgBox.
                if ("1".equals(jsonPatient.getCode())) {

                    Map<String, String> params2 = new HashMap<>();

                    // The visitId from the first reply is the link between the two requests.
                    params2.put("visitId", jsonPatient.getInfoJson().getVisitId());
                    params2.put("doctorId", VisitInfomation.getInstance().getDoctorId());
                    // Signed last again, over visitId and doctorId only.
                    params2.put("sign", ToolUtil.getSign2(params2));

                    JSONObject jsonObject2 = JSONObject.parseObject(JSONObject.toJSONString(params2));
                    RequestBody body2 = RequestBody.create(MediaType.parse("application/json"), jsonObject2.toString());

                    HttpApi.findCheckVisitInfo(body2).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<JSONDocAdvice>() {
                        @Override
                        public void onCompleted() {
                            Log.i("onCompleted", "onCompleted");
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.i("Throwable", e.toString());
                            ToastHelper.showToast(getActivity(), "网络异常，请稍后重试");
                        }

                        @Override
                        public void onNext(JSONDocAdvice jsonDocAdvice) {

                            Log.i("onNext", "onNext");

                            if ("1".equals(jsonDocAdvice.getCode())) {

                                Intent intent = new Intent();
                                // The keys must match the ones DocAdviceInfoActivity.initView
                                // reads back; it reads six of these seven, and hisPatientId is not
                                // among them.
                                intent.setClass(getActivity(), DocAdviceInfoActivity.class);
                                intent.putExtra("visitName", jsonDocAdvice.getTable().getVisitName());
                                intent.putExtra("regId", jsonDocAdvice.getTable().getRegId());
                                intent.putExtra("visitId", jsonDocAdvice.getTable().getVisitId());
                                intent.putExtra("patientId", jsonDocAdvice.getTable().getPatientId());
                                intent.putExtra("regTableId", jsonDocAdvice.getTable().getRegTableId());
                                intent.putExtra("hisDocJobNum", jsonDocAdvice.getTable().getHisDocJobNum());
                                intent.putExtra("hisPatientId", jsonDocAdvice.getTable().getHisPatientId());
                                // The activity is started from the hosting activity, so that
                                // activity's onActivityResult receives request code 3 when it
                                // finishes.
                                getActivity().startActivityForResult(intent, 3);

                            } else {

                                ToastHelper.showToast(getActivity(), jsonDocAdvice.getMsgBox());
                            }
                        }
                    });

                } else {

                    // The first request's refusal message is shown and no second request is sent.
                    ToastHelper.showToast(NimUIKit.getContext(), jsonPatient.getMsgBox());
                }
            }
        });
    }
}
