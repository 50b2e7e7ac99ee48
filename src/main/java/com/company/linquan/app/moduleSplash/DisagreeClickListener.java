package com.company.linquan.app.moduleSplash;

import android.view.View;

/**
 * 不同意: nothing is recorded, the dialog closes and so does the app.
 */
class DisagreeClickListener implements View.OnClickListener {
    final SplashActivity activity;

    DisagreeClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
        activity.finish();
    }
}
