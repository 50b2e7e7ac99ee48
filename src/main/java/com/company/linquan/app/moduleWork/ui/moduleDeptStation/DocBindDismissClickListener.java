/*
 * Closes the activity's shared confirmation dialog without calling the presenter, so selectedIds
 * and the doctor list stay unchanged.
 */
package com.company.linquan.app.moduleWork.ui.moduleDeptStation;

import android.view.View;

class DocBindDismissClickListener implements View.OnClickListener {

    private final DocBindActivity activity;

    DocBindDismissClickListener(DocBindActivity activity){
        this.activity= activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.confirmDialog.dismiss();
    }
}
