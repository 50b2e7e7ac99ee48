/*
 * Click listener that finishes the out-of-hospital info activity it holds, whichever view was
 * tapped.
 */
package com.company.linquan.app.moduleWork.ui;

import android.view.View;

class OutHospitalInfoCloseListener implements View.OnClickListener {

    private final OutHospitalInfoActivity activity;

    OutHospitalInfoCloseListener(OutHospitalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
