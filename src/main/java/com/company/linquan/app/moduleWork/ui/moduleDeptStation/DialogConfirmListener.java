/*
 * Confirm handler for the group-rename dialog: it sends the typed text and the group id found at
 * the stored position to the presenter's updateGroupName, then closes the group list menu and the
 * dialog.
 */
package com.company.linquan.app.moduleWork.ui.moduleDeptStation;

import android.view.View;

import com.hb.dialog.myDialog.MyAlertInputDialog;

class DialogConfirmListener implements View.OnClickListener {
    final MyAlertInputDialog dialog;
    final int position;
    final GroupItemClickHandler parent;

    DialogConfirmListener(GroupItemClickHandler groupItemClickHandler, MyAlertInputDialog myDialog, int position) {
        parent = groupItemClickHandler;
        dialog = myDialog;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // position was captured when the dialog opened but is looked up in activity.groups only
        // now, so a list replaced in the meantime decides which group is renamed.
        parent.activity.presenter.updateGroupName(dialog.getResult(), parent.activity.groups.get(position).getGroupid());
        parent.activity.groupRecycler.closeMenu();
        dialog.dismiss();
    }
}
