/*
 * Click handler that ends the DocBindActivity passed to its constructor by calling finish on it;
 * the clicked view is ignored.
 */
package com.company.linquan.app.moduleWork.ui.moduleDeptStation;

import android.view.View;

class DocBindFinishListener implements View.OnClickListener {
    final DocBindActivity activity;

    DocBindFinishListener(DocBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
