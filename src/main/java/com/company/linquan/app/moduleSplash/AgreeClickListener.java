/*
 * Handles the agreement dialog's confirm button. It closes the dialog and stores "yes" as the
 * agreement flag, so checkAppVersion skips the dialog from then on. It then schedules the delayed
 * post-agreement task.
 */
package com.company.linquan.app.moduleSplash;

import android.view.View;

import com.company.linquan.app.constant.AppConstants;
import com.company.linquan.app.util.PrefUtils;

class AgreeClickListener implements View.OnClickListener {
    final SplashActivity activity;

    AgreeClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
        PrefUtils.putString(activity, AppConstants.PREF_FILE, AppConstants.KEY_AGREEMENT_ACCEPTED, "yes");
        activity.scheduleHomeNavigation();
    }
}
