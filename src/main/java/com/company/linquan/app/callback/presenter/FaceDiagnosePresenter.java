/*
 * Loads face-diagnosis sessions and their bookings for the logged-in user, and adds new sessions,
 * for a FaceDiagnoseView. Unlike the JSON-body presenters, each call signs its string map with
 * SignUtil.getSign and passes the values to HttpApi as separate arguments. It reads those values
 * back from the map so the values sent match the ones signed. The user id comes from preferences
 * through the view's context, and replies reach subscribers in this package on the Android main
 * thread.
 */
package com.company.linquan.app.callback.presenter;

import com.company.linquan.app.constant.AppConstants;
import com.company.linquan.app.callback.FaceDiagnoseContract;
import com.company.linquan.app.callback.FaceDiagnoseView;
import com.company.linquan.app.http.HttpApi;
import com.company.linquan.app.util.PrefUtils;
import com.company.linquan.app.util.SignUtil;

import java.util.HashMap;
import java.util.Map;

public class FaceDiagnosePresenter implements FaceDiagnoseContract {

    FaceDiagnoseView view;

    public FaceDiagnosePresenter(FaceDiagnoseView view) {
        this.view = view;
    }

    @Override
    public void loadFaceDiagnoseList() {
        Map<String,String> map = new HashMap<>();
        // The stored user id is sent as personID and is signed together with every entry put
        // before sign.
        map.put("personID", PrefUtils.getString(view.getContext(), AppConstants.PREF_NAME,AppConstants.USER_ID));
        map.put("sign", SignUtil.getSign(map));
        HttpApi.getFaceDiagnoseManageList(map.get("personID"),map.get("sign"))
                .subscribeOn(rx.schedulers.Schedulers.io())//定义应该在哪个线程发出
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())//定义应该在哪个Observer观察线程中 即回调在哪个线程
                .subscribe(new FaceDiagnoseListSubscriber(this));
    }

    @Override
    public void loadBespeakList(String id) {
        Map<String,String> map = new HashMap<>();
        map.put("personID", PrefUtils.getString(view.getContext(), AppConstants.PREF_NAME,AppConstants.USER_ID));
        map.put("faceID", id);
        map.put("sign", SignUtil.getSign(map));
        HttpApi.getBespeakList(map.get("personID"), map.get("faceID"), map.get("sign"))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BespeakListSubscriber(this));
    }

    @Override
    public void addFaceDiagnose(String faceDate, String faceTime, String totalNum) {
        Map<String,String> map = new HashMap<>();
        map.put("personID", PrefUtils.getString(view.getContext(), AppConstants.PREF_NAME,AppConstants.USER_ID));
        map.put("faceDate", faceDate);
        map.put("faceTime", faceTime);
        map.put("totalNum", totalNum);
        map.put("sign", SignUtil.getSign(map));
        // faceDate, faceTime and totalNum come straight from the arguments. They are the same
        // strings put into the signed map above, so they match the signature.
        HttpApi.addFaceDiagnose(map.get("personID"), faceDate, faceTime, totalNum, map.get("sign"))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AddFaceDiagnoseSubscriber(this));
    }
}
