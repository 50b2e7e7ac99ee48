/*
 * Cancel action of the delete confirmation: it closes the open swipe menu on the activity's
 * groupRecycler and sends no delete request.
 */
package com.company.linquan.app.moduleWork.ui.moduleDeptStation;

import android.view.View;

class PatientManageCancelListener implements View.OnClickListener{

    final PatientManageItemDeleteListener dialogOwner;

    PatientManageCancelListener(PatientManageItemDeleteListener dialogOwner) {
        this.dialogOwner = dialogOwner;
    }

    @Override
    public void onClick(View v) {
        dialogOwner.activity.groupRecycler.closeMenu();
    }
}
