package com.company.linquan.app.moduleWork.ui;

import android.view.View;

/**
 * The stop dialog's 取消: the dialog closes itself and the schedule stays.
 */
class NurseStopCancelListener implements View.OnClickListener {

    final WorkNurseItemListener itemListener;

    NurseStopCancelListener(WorkNurseItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public void onClick(View v) {
    }
}
