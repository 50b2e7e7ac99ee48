/*
 * Opens the user service agreement page in WebActivity when its link in the agreement dialog is
 * tapped. The page title and a URL built on AppConstants.BASE_URL travel in the bundle's "title"
 * and "url" extras.
 */
package com.company.linquan.app.moduleSplash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.company.linquan.app.constant.AppConstants;
import com.company.linquan.app.moduleWeb.WebActivity;

class UserAgreementClickListener implements View.OnClickListener {

    final SplashActivity activity;

    UserAgreementClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, WebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", "用户服务协议");
        bundle.putString("url", AppConstants.BASE_URL + "/agreement/agreement2.html");
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
