/*
 * Loads the doctor's free-clinic flag when the screen opens and sets the checkbox from it, then
 * sends freeFlag back when the save button is tapped. Both requests get their body from body(),
 * which builds a signed JSON map around the doctorId kept in preferences. freeFlag starts as "0".
 * SettingFreeCheckListener is registered on the checkbox and given this activity.
 */
package com.company.linquan.app.moduleWork.ui;

import android.os.Bundle;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.company.linquan.app.R;
import com.company.linquan.app.base.BaseActivity;
import com.company.linquan.app.constant.AppConstants;
import com.company.linquan.app.http.HttpApi;
import com.company.linquan.app.util.PrefUtils;
import com.company.linquan.app.util.SignUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 义诊设置: the free-clinic switch, saved to the backend.
 */
public class SettingFreeActivity extends BaseActivity {

    String freeFlag = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_free);
        ((TextView) findViewById(R.id.head_top_title)).setText("义诊设置");
        findViewById(R.id.head_top_image).setOnClickListener(new SettingFreeBackListener(this));
        final CheckBox check = findViewById(R.id.setting_free_check);
        // Registered before the load, so the later check.setChecked also reaches this listener
        // whenever it changes the state.
        check.setOnCheckedChangeListener(new SettingFreeCheckListener(this));
        findViewById(R.id.setting_free_save).setOnClickListener(v -> save());
        showDialog();
        HttpApi.getFreeClinic(body(false))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(json -> {
                    dismissDialog();
                    if ("1".equals(json.getCode())) {
                        // Only "1" checks the box; any other value, null included, leaves it
                        // unchecked.
                        check.setChecked("1".equals(json.getFreeFlag()));
                    } else {
                        showToast(json.getMsgBox());
                    }
                }, e -> {
                    dismissDialog();
                    Log.i("Throwable", e.toString());
                });
    }

    private RequestBody body(boolean withFlag) {
        Map<String, String> map = new HashMap<>();
        map.put("doctorId", PrefUtils.getString(this, AppConstants.PREF_NAME, AppConstants.USER_ID));
        // The load request sends only doctorId; the save request adds freeFlag.
        if (withFlag) {
            map.put("freeFlag", freeFlag);
        }
        // sign is computed last, so it covers doctorId and, when saving, freeFlag.
        map.put("sign", SignUtil.getSign(map));
        return RequestBody.create(MediaType.parse("application/json"), JSON.toJSONString(map));
    }

    private void save() {
        showDialog();
        HttpApi.updateFreeClinic(body(true))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(json -> {
                    dismissDialog();
                    // The server's msgBox is shown whatever the code; a failed request only closes
                    // the dialog.
                    showToast(json.getMsgBox());
                }, e -> dismissDialog());
    }
}
