/*
 * Click listener that dismisses the dialog held in activity.dialog; the drug screen itself stays
 * open.
 */
package com.company.linquan.app.moduleWork.ui;

import android.view.View;

class SelectDrugCancelListener implements View.OnClickListener {

    private final SelectDrugActivity activity;

    SelectDrugCancelListener(SelectDrugActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.dialog.dismiss();
    }
}
