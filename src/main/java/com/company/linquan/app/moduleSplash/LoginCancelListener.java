/*
 * Runs when the login progress dialog is cancelled: it aborts the pending NIM login and closes the
 * dialog. It does nothing once dismissLoginDialog has cleared loginFuture.
 */
package com.company.linquan.app.moduleSplash;

import android.content.DialogInterface;

class LoginCancelListener implements DialogInterface.OnCancelListener {

    final SplashActivity activity;

    LoginCancelListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (activity.loginFuture != null) {
            activity.loginFuture.abort();
            activity.dismissLoginDialog();
        }
    }
}
