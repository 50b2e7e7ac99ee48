/*
 * Finishes PatientManageActivity when clicked; no result is set before finishing.
 */
package com.company.linquan.app.moduleWork.ui.moduleDeptStation;

import android.view.View;

class PatientManageFinishListener implements View.OnClickListener{
    final PatientManageActivity activity;

    PatientManageFinishListener(PatientManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //相关操作完成后的收尾工作，用于finish自身，返回请住页面
        activity.finish();
    }
}
