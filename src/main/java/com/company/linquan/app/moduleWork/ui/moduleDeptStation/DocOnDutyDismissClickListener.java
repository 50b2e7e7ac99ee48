/*
 * Closes the duty screen's confirmation dialog without calling the presenter, so dutyId stays set
 * and no duty is removed.
 */
package com.company.linquan.app.moduleWork.ui.moduleDeptStation;

import android.view.View;

class DocOnDutyDismissClickListener implements View.OnClickListener {

    private final DocOnDutyActivity activity;

    DocOnDutyDismissClickListener(DocOnDutyActivity activity){
        this.activity= activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.confirmDialog.dismiss();
    }
}
