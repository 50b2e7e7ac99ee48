/*
 * Submits a user feedback entry: it shows the progress dialog, signs the stored person ID together
 * with the title and content, and sends them as separate arguments rather than a JSON body, with
 * FeedbackSubscriber reporting back on the main thread.
 */
package com.company.linquan.app.account;

import com.company.linquan.app.common.AppConstants;
import com.company.linquan.app.http.HttpApi;
import com.company.linquan.app.util.PrefUtils;
import com.company.linquan.app.util.SignUtil;
import com.company.linquan.app.contract.FeedbackView;
import com.company.linquan.app.contract.FeedbackContract;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;

public class FeedbackPresenter implements FeedbackContract {

    FeedbackView view;

    public FeedbackPresenter(FeedbackView view) {
        this.view = view;
    }

    public void addFeedback(String title, String content) {
        this.view.showDialog();

        Map<String, String> map = new HashMap<String, String>();
        map.put("personID", PrefUtils.get(this.view.getContext(), AppConstants.PREFS_NAME, AppConstants.PERSON_ID));
        map.put("title", title);
        map.put("content", content);
        // Uses SignUtil.sign, not the signMap of the JSON-body presenters; the sign key is added
        // after signing, so it is not among the signed fields.
        map.put("sign", SignUtil.sign(map));
        // Values are read back out of the map so the request carries exactly what was signed.
        HttpApi.addSysFeedbackInfo(map.get("personID"),
                map.get("title"),
                map.get("content"),
                map.get("sign"))
        .subscribeOn(rx.schedulers.Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new FeedbackSubscriber(this));
    }
}
