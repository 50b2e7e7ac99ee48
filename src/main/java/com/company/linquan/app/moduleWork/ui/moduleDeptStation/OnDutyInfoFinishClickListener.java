/*
 * Calls finish on OnDutyInfoActivity when clicked.
 */
package com.company.linquan.app.moduleWork.ui.moduleDeptStation;

import android.view.View;

class OnDutyInfoFinishClickListener implements View.OnClickListener {

    private final OnDutyInfoActivity activity;

    OnDutyInfoFinishClickListener(OnDutyInfoActivity activity){
        this.activity= activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
