/*
 * Click listener that finishes the counseling search activity it holds, whichever view was tapped.
 */
package com.company.linquan.app.moduleWork.ui;

import android.view.View;

class CounselingSearchCloseListener implements View.OnClickListener {

    private final WorkCounselingSearchActivity activity;

    CounselingSearchCloseListener(WorkCounselingSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
