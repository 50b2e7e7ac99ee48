/*
 * Loads the first page of the doctor's referrals once, in onCreate, and shows them as plain text
 * rows. The request map holds the stored user id as doctorId and page "1", and then the sign that
 * SignUtil computes over those two entries. The map is posted as JSON to HttpApi.findReferralList
 * on the io scheduler, and the answer is handled on the main thread. A code other than "1" shows
 * the server's message instead of rows. Otherwise each referral becomes a row that opens
 * ChangeInfoActivity with the referral as the "change" extra.
 */
package com.company.linquan.app.moduleWork.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.company.linquan.app.R;
import com.company.linquan.app.base.BaseActivity;
import com.company.linquan.app.bean.ChangeBean;
import com.company.linquan.app.constant.AppConstants;
import com.company.linquan.app.http.HttpApi;
import com.company.linquan.app.util.PrefUtils;
import com.company.linquan.app.util.SignUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 转诊管理: the doctor's referrals; a row opens ChangeInfoActivity.
 */
public class WorkChangeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_change);
        ((TextView) findViewById(R.id.head_top_title)).setText("转诊管理");
        findViewById(R.id.head_top_image).setOnClickListener(v -> finish());
        Map<String, String> map = new HashMap<>();
        map.put("doctorId", PrefUtils.getString(this, AppConstants.PREF_NAME, AppConstants.USER_ID));
        map.put("page", "1");
        // The sign is put in last, so it is computed over doctorId and page alone.
        map.put("sign", SignUtil.getSign(map));
        // Both the success and the error callbacks call dismissDialog, so the dialog closes
        // whatever the outcome.
        showDialog();
        HttpApi.findReferralList(RequestBody.create(MediaType.parse("application/json"), JSON.toJSONString(map)))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(json -> {
                    dismissDialog();
                    if (!"1".equals(json.getCode())) {
                        showToast(json.getMsgBox());
                        return;
                    }
                    LinearLayout list = findViewById(R.id.work_change_list);
                    // Rows are only ever added here; this list is filled once per onCreate.
                    for (final ChangeBean change : json.getTable()) {
                        TextView item = new TextView(this);
                        item.setText(change.getPatientName() + "  " + change.getToHospital() + "  " + change.getState());
                        // change is the loop's own final variable, so each row's listener keeps
                        // its own referral.
                        item.setOnClickListener(v -> startActivity(new Intent(this, ChangeInfoActivity.class).putExtra("change", change)));
                        list.addView(item);
                    }
                }, e -> {
                    dismissDialog();
                    // An error only dismisses the dialog and logs; the list stays empty.
                    Log.i("Throwable", e.toString());
                });
    }
}
