/*
 * Opens AddDocOnDutyActivity with the extra selectType set to "1". It uses startActivityForResult
 * with request code 4, so the result comes back to DocOnDutyActivity's onActivityResult under that
 * code.
 */
package com.company.linquan.app.moduleWork.ui.moduleDeptStation;

import android.content.Intent;
import android.view.View;

class DocOnDutyAddClickListener implements View.OnClickListener {

    private final DocOnDutyActivity activity;

    DocOnDutyAddClickListener(DocOnDutyActivity activity){
        this.activity= activity;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent();
        intent.putExtra("selectType", "1");
        intent.setClass(this.activity, AddDocOnDutyActivity.class);
        this.activity.startActivityForResult(intent,4);
    }
}
