/*
 * Click listener that closes the SettingPrivateActivity it holds, so the user goes back to the
 * previous screen.
 */
package com.company.linquan.app.moduleWork.ui;

import android.view.View;

class SettingPrivateFinishListener implements View.OnClickListener {

    private final SettingPrivateActivity activity;

    SettingPrivateFinishListener(SettingPrivateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
