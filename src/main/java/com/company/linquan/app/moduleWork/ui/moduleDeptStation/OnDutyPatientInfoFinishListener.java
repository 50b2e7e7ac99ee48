/*
 * Closes OnDutyPatientInfoActivity when the view it is attached to is clicked.
 */
package com.company.linquan.app.moduleWork.ui.moduleDeptStation;

import android.view.View;

class OnDutyPatientInfoFinishListener implements View.OnClickListener{
    final OnDutyPatientInfoActivity activity;

    OnDutyPatientInfoFinishListener(OnDutyPatientInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
