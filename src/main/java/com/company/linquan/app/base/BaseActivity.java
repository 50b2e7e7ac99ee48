package com.company.linquan.app.base;

import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.company.linquan.app.util.DialogUtils;
import com.company.linquan.app.util.ToastUtil;

/**
 * Base of the app's screens. Gives the BaseView methods a default, so a screen that implements a
 * view contract only writes the ones it does differently.
 */
public class BaseActivity extends AppCompatActivity {

    private Dialog loadingDialog;

    public Context getContext() {
        return this;
    }

    public void showDialog() {
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.createLoadingDialog(this);
        }
        loadingDialog.show();
    }

    public void dismissDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void showToast(String msg) {
        ToastUtil.show(this, msg, Toast.LENGTH_SHORT);
    }

    public void finishActivity() {
        finish();
    }
}
