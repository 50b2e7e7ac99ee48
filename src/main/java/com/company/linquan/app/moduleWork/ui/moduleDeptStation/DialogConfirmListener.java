package com.company.linquan.app.moduleWork.ui.moduleDeptStation;

import android.view.View;

import com.company.linquan.app.bean.PatientGroupDiseaseBean;
import com.hb.dialog.myDialog.h;

/**
 * Confirm handler for the group-name prompt. It calls updateGroupName for the group at the
 * captured position and closes the slide menu. The position is looked up in activity.groups when
 * the button is pressed.
 */
class DialogConfirmListener implements View.OnClickListener {
    final h dialog;
    final int position;
    final GroupItemClickHandler parent;

    DialogConfirmListener(GroupItemClickHandler groupItemClickHandler, h myDialog, int position) {
        parent = groupItemClickHandler;
        dialog = myDialog;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        parent.activity.presenter.updateGroupName(dialog.c(), ((PatientGroupDiseaseBean) parent.activity.groups.get(position)).getGroupid());
        parent.activity.groupRecycler.closeMenu();
        dialog.b();
    }
}
