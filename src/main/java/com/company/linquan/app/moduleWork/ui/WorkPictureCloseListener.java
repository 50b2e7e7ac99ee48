/*
 * Click listener that finishes the picture work activity it holds, whichever view was tapped.
 */
package com.company.linquan.app.moduleWork.ui;

import android.view.View;

class WorkPictureCloseListener implements View.OnClickListener {

    private final WorkPictureActivity activity;

    WorkPictureCloseListener(WorkPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
