/*
 * Cancel handler for the group-rename dialog opened by GroupItemClickHandler. It reaches the
 * screen through that handler, calls closeMenu on the group list and then dismisses the dialog
 * without saving.
 */
package com.company.linquan.app.moduleWork.ui.moduleDeptStation;

import android.view.View;

import com.hb.dialog.myDialog.MyAlertInputDialog;

class DialogCancelListener implements View.OnClickListener {
    final MyAlertInputDialog dialog;
    final GroupItemClickHandler parent;

    DialogCancelListener(GroupItemClickHandler groupItemClickHandler, MyAlertInputDialog myDialog) {
        parent = groupItemClickHandler;
        dialog = myDialog;
    }

    @Override
    public void onClick(View v) {
        parent.activity.groupRecycler.closeMenu();
        dialog.dismiss();
    }
}
