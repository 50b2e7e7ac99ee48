/*
 * Sends every id currently in the activity's selectedIds to the presenter for binding and closes
 * the dialog. Unlike the single-row confirm, it leaves selectedIds as it is.
 */
package com.company.linquan.app.moduleWork.ui.moduleDeptStation;

import android.view.View;

class DocBindConfirmClickListener implements View.OnClickListener {

    private final DocBindActivity activity;

    DocBindConfirmClickListener(DocBindActivity activity){
        this.activity= activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.presenter.bindDoctors(this.activity.selectedIds);

        this.activity.confirmDialog.dismiss();
    }
}
