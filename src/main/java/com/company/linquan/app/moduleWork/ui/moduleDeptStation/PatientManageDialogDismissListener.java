/*
 * Dismisses the MyAlertInputDialog it was built with when clicked; the stored activity reference
 * is not read.
 */
package com.company.linquan.app.moduleWork.ui.moduleDeptStation;

import android.view.View;

import com.hb.dialog.myDialog.MyAlertInputDialog;

class PatientManageDialogDismissListener implements View.OnClickListener{
    final PatientManageActivity activity;
    final MyAlertInputDialog dialog;

    PatientManageDialogDismissListener(PatientManageActivity activity, MyAlertInputDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
