package com.company.linquan.app.moduleWork.ui.moduleUserGuide;

import android.view.View;

/**
 * Header back arrow of the guide; finishing closes only this screen.
 */
class DeptStationBackListener implements View.OnClickListener {
    final DeptWorkStationGuideActivity activity;

    DeptStationBackListener(DeptWorkStationGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
