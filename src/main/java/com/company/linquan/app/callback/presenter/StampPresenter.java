/*
 * Fetches the logged-in doctor's stamp image through HttpApi.getStampImg, opening the view's
 * loading dialog first. The nested StampView adds showStampImage to BaseView, and the view field
 * is package-visible so the subscriber can reach it.
 */
package com.company.linquan.app.callback.presenter;

import com.alibaba.fastjson.JSON;
import com.company.linquan.app.base.BaseView;
import com.company.linquan.app.constant.AppConstants;
import com.company.linquan.app.http.HttpApi;
import com.company.linquan.app.util.PrefUtils;
import com.company.linquan.app.util.SignUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Loads the doctor's signature stamp image; StampImageSubscriber hands it to the view.
 */
public class StampPresenter {

    /**
     * A screen implements this to receive the stamp image as a String.
     */
    public interface StampView extends BaseView {
        void showStampImage(String stampImg);
    }

    StampView view;

    public StampPresenter(StampView view) {
        this.view = view;
    }

    public void loadStampImage() {
        view.showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("doctorId", PrefUtils.getString(view.getContext(), AppConstants.PREF_NAME, AppConstants.USER_ID));
        // Signed with SignUtil.getSign over the doctorId entry alone, whereas the other presenters
        // shown use getJsonSign.
        map.put("sign", SignUtil.getSign(map));
        HttpApi.getStampImg(RequestBody.create(MediaType.parse("application/json"), JSON.toJSONString(map)))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new StampImageSubscriber(this));
    }
}
