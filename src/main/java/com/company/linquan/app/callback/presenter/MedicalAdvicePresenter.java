/*
 * Loads a doctor's medical-advice list and single advice details for an AdviceView. Both calls
 * open the view's progress dialog first, then sign a string map, send it as a JSON body and
 * observe the reply on the Android main thread. AdviceInfoSubscriber closes that dialog on
 * completion or error. The list request takes the doctor id from preferences, while the detail
 * request sends only the advice id.
 */
package com.company.linquan.app.callback.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.company.linquan.app.constant.AppConstants;
import com.company.linquan.app.callback.AdviceView;
import com.company.linquan.app.callback.MedicalAdviceContract;
import com.company.linquan.app.http.HttpApi;
import com.company.linquan.app.util.PrefUtils;
import com.company.linquan.app.util.SignUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MedicalAdvicePresenter implements MedicalAdviceContract {

    AdviceView view;

    public MedicalAdvicePresenter(AdviceView view) {
        this.view = view;
    }

    /**
     * 加载医嘱列表
     */
    @Override
    public void loadAdviceList(String type,String page) {
        // Shown before the request so the dialog covers the whole round trip. The subscriber
        // closes it, not this method.
        view.showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("doctorId",PrefUtils.getString(view.getContext(),AppConstants.PREF_NAME,AppConstants.USER_ID));
        // page is already a string and goes out as given. pageSize is sent empty.
        map.put("page",page);
        map.put("pageSize","");
        map.put("sign",SignUtil.getJsonSign(map));
        JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(map));
        HttpApi.findMedicalAdvicePage(RequestBody.create(MediaType.parse("application/json"),jsonObject.toString()))
                .subscribeOn(rx.schedulers.Schedulers.io())//定义应该在哪个线程发出
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())//定义应该在哪个Observer观察线程中 即回调在哪个线程
                .subscribe(new AdviceListSubscriber(this));
    }

    @Override
    public void loadAdviceInfo(String adviceId) {
        view.showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("id",adviceId);
        map.put("sign",SignUtil.getJsonSign(map));
        JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(map));
        HttpApi.findMedicalAdviceInfo(RequestBody.create(MediaType.parse("application/json"),jsonObject.toString()))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AdviceInfoSubscriber(this));
    }
}
