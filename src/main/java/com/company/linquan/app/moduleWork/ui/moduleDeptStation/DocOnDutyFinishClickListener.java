/*
 * Calls finish on DocOnDutyActivity when clicked; no result is set here first.
 */
package com.company.linquan.app.moduleWork.ui.moduleDeptStation;

import android.view.View;

class DocOnDutyFinishClickListener implements View.OnClickListener {

    private final DocOnDutyActivity activity;

    DocOnDutyFinishClickListener(DocOnDutyActivity activity){
        this.activity= activity;
    }

    @Override
    public void onClick(View v)
    {
        this.activity.finish();
    }
}
