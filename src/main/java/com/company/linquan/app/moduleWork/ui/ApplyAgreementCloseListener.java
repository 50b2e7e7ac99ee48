/*
 * Click listener that ends the agreement application screen by finishing the activity it was
 * given, whichever view was tapped.
 */
package com.company.linquan.app.moduleWork.ui;

import android.view.View;

class ApplyAgreementCloseListener implements View.OnClickListener {

    private final ApplyAgreementActivity activity;

    ApplyAgreementCloseListener(ApplyAgreementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

}
