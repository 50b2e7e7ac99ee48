/*
 * Loads one page of the doctor's profit records filtered by date, state and type, posting a signed
 * JSON body and letting ProfitListSubscriber pass the rows and total to the view on the main
 * thread. No progress dialog is opened here before the request.
 */
package com.company.linquan.app.account;

import com.company.linquan.app.common.AppConstants;
import com.company.linquan.app.http.HttpApi;
import com.company.linquan.app.util.PrefUtils;
import com.company.linquan.app.util.SignUtil;
import com.company.linquan.app.contract.ProfitListView;
import com.company.linquan.app.contract.ProfitListContract;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.android.schedulers.AndroidSchedulers;

public class ProfitListPresenter implements ProfitListContract {

    ProfitListView view;

    public ProfitListPresenter(ProfitListView view) {
        this.view = view;
    }

    /**
     * The stored person ID goes under doctorId; the four arguments are put as given, so a null one
     * becomes a null map value.
     */
    public void loadProfitList(String profitDate, String state, String profitType, String page) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("doctorId", PrefUtils.get(this.view.getContext(), AppConstants.PREFS_NAME, AppConstants.PERSON_ID));
        map.put("profitDate", profitDate);
        map.put("state", state);
        map.put("profitType", profitType);
        map.put("page", page);
        // Signed last, so the signature spans the ID and the four filters but not itself.
        map.put("sign", SignUtil.signMap(map));

        // fastjson turns the map into JSON object text for the application/json body.
        com.alibaba.fastjson.JSONObject jsonStr = com.alibaba.fastjson.JSONObject.parseObject(com.alibaba.fastjson.JSONObject.toJSONString(map));
        HttpApi.profitInfoList(RequestBody.create(MediaType.parse("application/json"), jsonStr.toString()))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProfitListSubscriber(this));
    }
}
