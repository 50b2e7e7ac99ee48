/*
 * Click handler that closes the AddDocOnDutyActivity passed to its constructor by calling finish
 * on it, whatever view was clicked.
 */
package com.company.linquan.app.moduleWork.ui.moduleDeptStation;

import android.view.View;

class AddDocOnDutyFinishListener implements View.OnClickListener {
    final AddDocOnDutyActivity activity;

    AddDocOnDutyFinishListener(AddDocOnDutyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
