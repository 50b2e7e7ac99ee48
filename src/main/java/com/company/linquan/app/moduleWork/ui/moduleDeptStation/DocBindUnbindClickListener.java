/*
 * After confirmation, asks the presenter to unbind the single doctor at the captured row position
 * and closes the dialog. Unlike binding, it leaves selectedIds unchanged.
 */
package com.company.linquan.app.moduleWork.ui.moduleDeptStation;

import android.view.View;

class DocBindUnbindClickListener implements View.OnClickListener {

    private final DocBindItemClickListener outer;
    private final int position;

    DocBindUnbindClickListener(DocBindItemClickListener outer, int position){
        this.outer= outer;
        this.position= position;
    }

    @Override
    public void onClick(View v) {
        this.outer.activity.presenter.unbindDoctor(this.outer.activity.doctors.get(position).getDoctorId());
        this.outer.activity.confirmDialog.dismiss();
    }
}
