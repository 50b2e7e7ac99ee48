/*
 * Loads one page of private-doctor records for the logged-in user into a PrivateRecordView. It
 * signs personID and currPage with SignUtil.getSign and passes the signed values to HttpApi as
 * separate arguments. PrivateDoctorRecordSubscriber handles the reply on the Android main thread.
 */
package com.company.linquan.app.callback.presenter;

import com.company.linquan.app.constant.AppConstants;
import com.company.linquan.app.callback.PrivateRecordContract;
import com.company.linquan.app.callback.PrivateRecordView;
import com.company.linquan.app.http.HttpApi;
import com.company.linquan.app.util.PrefUtils;
import com.company.linquan.app.util.SignUtil;

import java.util.HashMap;
import java.util.Map;

public class PrivateDoctorRecordPresenter implements PrivateRecordContract {

    PrivateRecordView view;

    public PrivateDoctorRecordPresenter(PrivateRecordView view) {
        this.view = view;
    }

    @Override
    public void loadRecordInfo(int page) {
        Map<String,String> map = new HashMap<>();
        map.put("personID", PrefUtils.getString(view.getContext(), AppConstants.PREF_NAME,AppConstants.USER_ID));
        // The page number is sent under currPage as its decimal string, so 4 becomes "4". It is
        // read back from the map so the value sent matches the one signed.
        map.put("currPage", "" + page);
        map.put("sign", SignUtil.getSign(map));
        HttpApi.getPrivateDoctorRecordInfo(map.get("personID"), map.get("currPage"), map.get("sign"))
                .subscribeOn(rx.schedulers.Schedulers.io())//定义应该在哪个线程发出
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())//定义应该在哪个Observer观察线程中 即回调在哪个线程
                .subscribe(new PrivateDoctorRecordSubscriber(this));
    }
}
