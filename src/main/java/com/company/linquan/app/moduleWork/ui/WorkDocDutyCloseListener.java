/*
 * Click listener that finishes the doctor duty activity it holds, whichever view was tapped.
 */
package com.company.linquan.app.moduleWork.ui;

import android.view.View;

class WorkDocDutyCloseListener implements View.OnClickListener {

    private final WorkDocDutyActivity activity;

    WorkDocDutyCloseListener(WorkDocDutyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

}
