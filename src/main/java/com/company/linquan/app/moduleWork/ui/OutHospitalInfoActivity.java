/*
 * Fetches, once in onCreate, the out-of-hospital nursing bookings of one schedule and lists each
 * one as a TextView with patient, service, time and address. The request body is a JSON map of the
 * id plus a sign. It is sent through HttpApi on an io thread and the result is handled on the main
 * thread. A loading dialog covers the call and is dismissed on both success and error. There is no
 * presenter; the activity fills in its own OutHospitalView method.
 */
package com.company.linquan.app.moduleWork.ui;

import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.company.linquan.app.R;
import com.company.linquan.app.base.BaseActivity;
import com.company.linquan.app.bean.OutHospitalBean;
import com.company.linquan.app.callback.OutHospitalView;
import com.company.linquan.app.http.HttpApi;
import com.company.linquan.app.util.SignUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 院外护理详情: the out-of-hospital nursing bookings of the schedule passed as extra "id".
 */
public class OutHospitalInfoActivity extends BaseActivity implements OutHospitalView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_out_hospital_info);
        ((TextView) findViewById(R.id.head_top_title)).setText("院外护理详情");
        findViewById(R.id.head_top_image).setOnClickListener(new OutHospitalInfoCloseListener(this));
        Map<String, String> map = new HashMap<>();
        map.put("id", getIntent().getStringExtra("id"));
        // The sign is computed after id is put and before "sign" itself is added, so it covers
        // only id.
        map.put("sign", SignUtil.getSign(map));
        showDialog();
        HttpApi.getOutHospitalInfo(RequestBody.create(MediaType.parse("application/json"), JSON.toJSONString(map)))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(json -> {
                    dismissDialog();
                    // Code "1" means success and the table is shown; any other code shows the
                    // server's msgBox instead.
                    if ("1".equals(json.getCode())) {
                        showOutHospitals(json.getTable());
                    } else {
                        showToast(json.getMsgBox());
                    }
                }, e -> {
                    // A failed request only closes the dialog and logs the error; no rows are
                    // added.
                    dismissDialog();
                    Log.i("Throwable", e.toString());
                });
    }

    @Override
    public void showOutHospitals(ArrayList<OutHospitalBean> outHospitals) {
        LinearLayout layout = findViewById(R.id.out_hospital_info_list);
        // Rows are appended to whatever the layout already holds; onCreate is the only caller
        // shown.
        for (OutHospitalBean bean : outHospitals) {
            TextView item = new TextView(this);
            item.setText(bean.getPatientName() + "  " + bean.getServeName() + "\n" + bean.getServeTime() + "  " + bean.getAddress());
            layout.addView(item);
        }
    }
}
