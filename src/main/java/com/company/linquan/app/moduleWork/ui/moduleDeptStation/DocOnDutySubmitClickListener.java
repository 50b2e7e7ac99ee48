package com.company.linquan.app.moduleWork.ui.moduleDeptStation;

import android.view.View;

/**
 * Deletes the duty whose id the last time-slot tap stored.
 */
class DocOnDutySubmitClickListener implements View.OnClickListener {

    private final DocOnDutyActivity activity;

    DocOnDutySubmitClickListener(DocOnDutyActivity activity){
        this.activity= activity;
    }

    @Override
    public void onClick(View v) {
        // dutyId comes from DocOnDutyTimeItemClickListener. It stays unchanged until another slot
        // is tapped.
        this.activity.presenter.removeDuty(this.activity.dutyId);
        this.activity.confirmDialog.dismiss();
    }
}
