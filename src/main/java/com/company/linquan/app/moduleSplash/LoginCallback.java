/*
 * Receives the result of the NIM login started by SplashActivity.login. On success it closes the
 * progress dialog and records the account in AppCache and preferences. It then applies the
 * notification settings, opens HomeActivity and finishes the splash screen. On a failure or an
 * exception it only closes the dialog and shows a toast, so the splash screen stays open.
 */
package com.company.linquan.app.moduleSplash;

import android.content.Intent;

import com.company.linquan.app.R;
import com.company.linquan.app.base.AppCache;
import com.company.linquan.app.moduleHome.HomeActivity;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.util.log.sdk.wrapper.AbsNimLog;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

class LoginCallback implements RequestCallback<LoginInfo> {
    final SplashActivity activity;
    final String account;
    final String token;

    LoginCallback(SplashActivity activity, String account, String token) {
        this.activity = activity;
        this.account = account;
        this.token = token;
    }

    @Override
    public void onSuccess(LoginInfo param) {
        AbsNimLog.i(activity.TAG, "login success");
        activity.dismissLoginDialog();
        AppCache.setAccount(account);
        activity.saveAccount(account, token);
        activity.syncNotificationConfig();
        activity.startActivity(new Intent(activity, HomeActivity.class));
        activity.finish();
    }

    @Override
    public void onFailed(int code) {
        activity.dismissLoginDialog();

        // Codes 302 and 404 show the localized login_failed text. Any other code shows the fixed
        // message with the number appended, so 500 gives "登录失败: 500".
        if (code == 302 || code == 404) {
            ToastHelper.showToast(activity, R.string.login_failed);
        } else {
            ToastHelper.showToast(activity, "登录失败: " + code);
        }
    }

    @Override
    public void onException(Throwable exception) {
        ToastHelper.showToast(activity, R.string.login_exception);
        activity.dismissLoginDialog();
    }
}
