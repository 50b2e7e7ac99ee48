/*
 * Collects a mobile number and password, signs them, and posts them as JSON to the login endpoint
 * on an IO thread, handling the reply on the main thread. A progress dialog covers the request and
 * is dismissed on completion or error. A reply with code "1" saves the returned unique id to
 * preferences and finishes with RESULT_OK. Any other code shows the server's message and keeps the
 * form open.
 */
package com.company.linquan.app.moduleLogin;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.company.linquan.app.R;
import com.company.linquan.app.base.BaseActivity;
import com.company.linquan.app.constant.AppConstants;
import com.company.linquan.app.http.HttpApi;
import com.company.linquan.app.http.JSONBean;
import com.company.linquan.app.util.PrefUtils;
import com.company.linquan.app.util.SignUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The login form: mobile and password go to the backend, whose unique id is stored under
 * KEY_UNIQUE_ID before RESULT_OK; SplashActivity then logs in by that id. Back leaves
 * RESULT_CANCELED.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private EditText mobileEdit;
    private EditText passwordEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mobileEdit = findViewById(R.id.login_mobile);
        passwordEdit = findViewById(R.id.login_password);
        findViewById(R.id.login_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The mobile number is trimmed but the password is taken as typed, so spaces in a password
        // are kept.
        String mobile = mobileEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString();
        // A value that is blank after trimming counts as empty, for example a mobile number made
        // only of spaces.
        if ("".equals(mobile) || "".equals(password)) {
            showToast(getString(R.string.login_empty));
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("password", password);
        // The sign is computed over a map that holds only mobile and password and is added
        // afterwards, so it does not cover itself.
        map.put("sign", SignUtil.sign(map));
        showDialog();
        HttpApi.login(RequestBody.create(MediaType.parse("application/json"), JSONObject.toJSONString(map)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JSONBean>() {
                    @Override
                    public void onCompleted() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        showToast(getString(R.string.login_exception));
                    }

                    @Override
                    public void onNext(JSONBean jsonBean) {
                        if ("1".equals(jsonBean.getCode())) {
                            // The id is stored before setResult and finish, so a caller that reads
                            // preferences on RESULT_OK finds it.
                            PrefUtils.putString(LoginActivity.this, AppConstants.PREF_FILE, AppConstants.KEY_UNIQUE_ID, jsonBean.getUniqueId());
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            // onCompleted follows onNext and dismisses the dialog, so after a
                            // refused login the form stays usable for another try.
                            showToast(jsonBean.getMsgBox());
                        }
                    }
                });
    }
}
