/*
 * Click listener that closes the PatientListActivityForGroup it was built with, returning to the
 * screen that opened it.
 */
package com.company.linquan.app.moduleWork.ui;

import android.view.View;

class PatientListGroupFinishListener implements View.OnClickListener {

    private final PatientListActivityForGroup activity;

    PatientListGroupFinishListener(PatientListActivityForGroup activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
