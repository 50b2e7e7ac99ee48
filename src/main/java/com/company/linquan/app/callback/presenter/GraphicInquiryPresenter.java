/*
 * Serves the doctor's online-consultation screens for a PictureView: the image-and-text inquiry
 * list, consultation evaluations, and reading or changing the doctor's online status. Each method
 * signs a string map and sends it as a JSON request body through HttpApi on the Rx io scheduler.
 * The reply goes to its subscriber in this package on the Android main thread. The list and
 * evaluation calls take the doctor id from stored preferences, while the status calls take it as
 * an argument.
 */
package com.company.linquan.app.callback.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.company.linquan.app.constant.AppConstants;
import com.company.linquan.app.callback.GraphicInquiryContract;
import com.company.linquan.app.callback.PictureView;
import com.company.linquan.app.http.HttpApi;
import com.company.linquan.app.util.PrefUtils;
import com.company.linquan.app.util.SignUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class GraphicInquiryPresenter implements GraphicInquiryContract {

    /**
     * Reached by this package's subscribers as presenter.view.
     */
    PictureView view;

    public GraphicInquiryPresenter(PictureView view) {
        this.view = view;
    }

    /**
     * 加载图文问诊列表
     * @param page 显示第几页
     */
    @Override
    public void loadGraphicInquiryList(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("doctorId",PrefUtils.getString(view.getContext(), AppConstants.PREF_NAME, AppConstants.USER_ID));
        // The page goes out as its decimal string, so 1 becomes "1". pageSize is sent empty.
        map.put("page","" + page);
        map.put("pageSize","");
        map.put("sign", SignUtil.getJsonSign(map));
        JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(map));
        HttpApi.getGraphicInquiryList(RequestBody.create(MediaType.parse("application/json"),jsonObject.toString()))
                .subscribeOn(rx.schedulers.Schedulers.io())//定义应该在哪个线程发出
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())//定义应该在哪个Observer观察线程中 即回调在哪个线程
                .subscribe(new GraphicInquiryListSubscriber(this));
    }

    /**
     * 加载咨询评价
     */
    @Override
    public void loadInquiryEvaluation(String type,int page) {
        Map<String, String> map = new HashMap<>();
        map.put("doctorId",PrefUtils.getString(view.getContext(), AppConstants.PREF_NAME, AppConstants.USER_ID));
        // serviceType passes through unchanged and is signed together with doctorId and page. No
        // pageSize key is sent here.
        map.put("serviceType",type);
        map.put("page", "" + page);
        map.put("sign",SignUtil.getJsonSign(map));
        JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(map));
        HttpApi.findInquiryEvaluation(RequestBody.create(MediaType.parse("application/json"),jsonObject.toString()))
                .subscribeOn(rx.schedulers.Schedulers.io())//定义应该在哪个线程发出
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())//定义应该在哪个Observer观察线程中 即回调在哪个线程
                .subscribe(new InquiryEvaluationSubscriber(this));
    }

    /**
     * 加载在线状态
     */
    @Override
    public void loadInquiryStatus(String id) {
        Map<String, String> map = new HashMap<>();
        // The id comes from the caller and not from preferences, so the status can be read for any
        // doctor id the view supplies.
        map.put("doctorId",id);
        map.put("sign",SignUtil.getJsonSign(map));
        JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(map));
        HttpApi.getInquiryStatus(RequestBody.create(MediaType.parse("application/json"),jsonObject.toString()))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new InquiryStatusSubscriber(this));
    }

    /**
     * 修改医生在线状态
     */
    @Override
    public void updateInquiryStatus(String id, String status) {
        Map<String, String> map = new HashMap<>();
        map.put("doctorId",id);
        // status is sent as the caller's string, and the signature covers doctorId and status.
        map.put("status",status);
        map.put("sign",SignUtil.getJsonSign(map));
        JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(map));
        HttpApi.updateInquiryStatus(RequestBody.create(MediaType.parse("application/json"),jsonObject.toString()))
                .subscribeOn(rx.schedulers.Schedulers.io())//定义应该在哪个线程发出
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())//定义应该在哪个Observer观察线程中 即回调在哪个线程
                .subscribe(new UpdateInquiryStatusSubscriber(this));
    }
}
