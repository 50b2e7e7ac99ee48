/*
 * Closes PatientListOfDocActivity when the view it is attached to is clicked.
 */
package com.company.linquan.app.moduleWork.ui.moduleDeptStation;

import android.view.View;

class PatientListOfDocFinishListener implements View.OnClickListener{
    final PatientListOfDocActivity activity;

    PatientListOfDocFinishListener(PatientListOfDocActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
