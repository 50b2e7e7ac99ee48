/*
 * Handles a nurse's consultation scheduling for a NurseAskView: loading the schedule, the nurse's
 * status, service records and evaluations, deleting a schedule entry, applying for the service and
 * submitting chosen schedule ids. Every method fills a string map, signs it with
 * SignUtil.getJsonSign over the entries present and posts it as a JSON body through HttpApi. The
 * reply goes to that method's own subscriber in this package. Requests run on the Rx io scheduler
 * and replies arrive on the Android main thread. Every method except deleteScheduling reads the
 * stored user id through the view's context.
 */
package com.company.linquan.app.callback.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.company.linquan.app.constant.AppConstants;
import com.company.linquan.app.callback.NurseAskContract;
import com.company.linquan.app.callback.NurseAskView;
import com.company.linquan.app.http.HttpApi;
import com.company.linquan.app.util.PrefUtils;
import com.company.linquan.app.util.SignUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class NurseAskPresenter implements NurseAskContract {

    /**
     * Package-private so this package's subscribers can reach the view as presenter.view.
     */
    NurseAskView view;

    public NurseAskPresenter(NurseAskView view) {
        this.view = view;
    }

    @Override
    public void loadNurseAskSchedule() {
        Map<String, String> map = new HashMap<>();
        // The logged-in user id from preferences is sent as nurseId.
        map.put("nurseId",PrefUtils.getString(view.getContext(), AppConstants.PREF_NAME,AppConstants.USER_ID));
        map.put("sign",SignUtil.getJsonSign(map));
        JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(map));
        HttpApi.getNurseAskSchedule(RequestBody.create(MediaType.parse("application/json"),jsonObject.toString()))
                .subscribeOn(rx.schedulers.Schedulers.io())//定义应该在哪个线程发出
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())//定义应该在哪个Observer观察线程中 即回调在哪个线程
                .subscribe(new NurseAskScheduleSubscriber(this));
    }

    @Override
    public void loadNurseAskStatus() {
        Map<String, String> map = new HashMap<>();
        map.put("nurseId",PrefUtils.getString(view.getContext(), AppConstants.PREF_NAME,AppConstants.USER_ID));
        // Same payload as loadNurseAskSchedule; only the endpoint and the subscriber differ.
        map.put("sign",SignUtil.getJsonSign(map));
        JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(map));
        HttpApi.getNurseAskStatus(RequestBody.create(MediaType.parse("application/json"),jsonObject.toString()))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new NurseAskStatusSubscriber(this));
    }

    @Override
    public void loadNurseRecord(String startTime,String endTime,int page) {
        Map<String, String> map = new HashMap<>();
        map.put("nurseId",PrefUtils.getString(view.getContext(), AppConstants.PREF_NAME,AppConstants.USER_ID));
        // The incoming startTime and endTime are sent under startDate and endDate. page goes out
        // as its decimal string, so 2 becomes "2".
        map.put("startDate",startTime);
        map.put("endDate",endTime);
        map.put("page",""+page);
        map.put("sign",SignUtil.getJsonSign(map));
        JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(map));
        HttpApi.getNurseRecord(RequestBody.create(MediaType.parse("application/json"),jsonObject.toString()))
                .subscribeOn(rx.schedulers.Schedulers.io())//定义应该在哪个线程发出
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())//定义应该在哪个Observer观察线程中 即回调在哪个线程
                .subscribe(new NurseRecordSubscriber(this));
    }

    @Override
    public void loadInquiryEvaluation(String type,int page) {
        Map<String, String> map = new HashMap<>();
        // The stored user id is sent under doctorId, the same key GraphicInquiryPresenter uses for
        // the shared findInquiryEvaluation endpoint. Replies go to NurseEvaluationSubscriber.
        map.put("doctorId",PrefUtils.getString(view.getContext(), AppConstants.PREF_NAME, AppConstants.USER_ID));
        map.put("serviceType",type);
        map.put("page", "" + page);
        map.put("sign",SignUtil.getJsonSign(map));
        JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(map));
        HttpApi.findInquiryEvaluation(RequestBody.create(MediaType.parse("application/json"),jsonObject.toString()))
                .subscribeOn(rx.schedulers.Schedulers.io())//定义应该在哪个线程发出
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())//定义应该在哪个Observer观察线程中 即回调在哪个线程
                .subscribe(new NurseEvaluationSubscriber(this));
    }

    @Override
    public void deleteScheduling(String id) {
        Map<String, String> map = new HashMap<>();
        // Only the schedule entry id is sent and signed.
        map.put("id",id);
        map.put("sign",SignUtil.getJsonSign(map));
        JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(map));
        HttpApi.deleteScheduling(RequestBody.create(MediaType.parse("application/json"),jsonObject.toString()))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new DeleteSchedulingSubscriber(this));
    }

    @Override
    public void applyNurseAsk() {
        Map<String, String> map = new HashMap<>();
        // The apply request carries just the nurse id and its signature.
        map.put("nurseId",PrefUtils.getString(view.getContext(), AppConstants.PREF_NAME,AppConstants.USER_ID));
        map.put("sign",SignUtil.getJsonSign(map));
        JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(map));
        HttpApi.applyNurseAsk(RequestBody.create(MediaType.parse("application/json"),jsonObject.toString()))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApplyNurseAskSubscriber(this));
    }

    @Override
    public void submitScheduleIds(String ids) {
        Map<String, String> map = new HashMap<>();
        map.put("nurseId",PrefUtils.getString(view.getContext(), AppConstants.PREF_NAME,AppConstants.USER_ID));
        // ids is a single pre-joined string built by the caller. This method neither splits nor
        // checks it, and signs it as is together with nurseId.
        map.put("ids",ids);
        // Signing must stay the last put, because the signature is computed from the map as it
        // stands now.
        map.put("sign",SignUtil.getJsonSign(map));
        JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(map));
        HttpApi.submitNurseAskSchedule(RequestBody.create(MediaType.parse("application/json"),jsonObject.toString()))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new NurseChangeSubscriber(this));
    }
}
