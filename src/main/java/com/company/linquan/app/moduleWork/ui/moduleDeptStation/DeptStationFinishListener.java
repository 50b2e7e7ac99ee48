/*
 * Click handler that ends the DeptStationActivity passed to its constructor by calling finish on
 * it; the clicked view is ignored.
 */
package com.company.linquan.app.moduleWork.ui.moduleDeptStation;

import android.view.View;

class DeptStationFinishListener implements View.OnClickListener {
    final DeptStationActivity activity;

    DeptStationFinishListener(DeptStationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
