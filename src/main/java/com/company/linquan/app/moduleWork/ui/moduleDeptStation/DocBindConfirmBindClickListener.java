/*
 * Binds one doctor after the user confirms. It adds the doctor at the captured row position to the
 * activity's selectedIds, sends the whole list to the presenter, then gives the activity a new
 * empty list and closes the confirmation dialog.
 */
package com.company.linquan.app.moduleWork.ui.moduleDeptStation;

import android.view.View;

import java.util.ArrayList;

class DocBindConfirmBindClickListener implements View.OnClickListener {

    private final DocBindItemClickListener outer;
    private final int position;

    DocBindConfirmBindClickListener(DocBindItemClickListener outer, int position){
        this.outer= outer;
        this.position= position;
    }

    @Override
    public void onClick(View v) {
        // Any ids already in selectedIds from select mode are sent in the same bindDoctors call as
        // this row's doctor.
        this.outer.activity.selectedIds.add(this.outer.activity.doctors.get(position).getDoctorId());
        this.outer.activity.presenter.bindDoctors(this.outer.activity.selectedIds);
        // The list passed to bindDoctors is replaced rather than cleared, so this code never
        // changes it after the call.
        this.outer.activity.selectedIds= new ArrayList<String>();
        this.outer.activity.confirmDialog.dismiss();
    }
}
