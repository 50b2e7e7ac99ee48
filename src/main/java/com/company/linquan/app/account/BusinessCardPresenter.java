/*
 * Requests the logged-in user's business card: it opens the progress dialog, builds a signed JSON
 * body from the stored person ID, and hands the reply to BusinessCardSubscriber on the main
 * thread, which closes the dialog.
 */
package com.company.linquan.app.account;

import com.company.linquan.app.common.AppConstants;
import com.company.linquan.app.http.HttpApi;
import com.company.linquan.app.util.PrefUtils;
import com.company.linquan.app.util.SignUtil;
import com.company.linquan.app.contract.BusinessCardView;
import com.company.linquan.app.contract.BusinessCardContract;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.android.schedulers.AndroidSchedulers;

public class BusinessCardPresenter implements BusinessCardContract {

    /**
     * Package-private so BusinessCardSubscriber can reach the view.
     */
    BusinessCardView view;

    public BusinessCardPresenter(BusinessCardView view) {
        this.view = view;
    }

    public void loadBusinessCard() {
        this.view.showDialog();
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", PrefUtils.get(this.view.getContext(), AppConstants.PREFS_NAME, AppConstants.PERSON_ID));
        // The signature is computed before its own key is added, so it covers only "id".
        map.put("sign", SignUtil.signMap(map));

        // Round-trips the map through fastjson to get JSON object text for the request body.
        com.alibaba.fastjson.JSONObject jsonStr = com.alibaba.fastjson.JSONObject.parseObject(com.alibaba.fastjson.JSONObject.toJSONString(map));
        HttpApi.myBusinessCard(RequestBody.create(MediaType.parse("application/json"), jsonStr.toString()))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessCardSubscriber(this));
    }
}
