/*
 * Click listener that closes the GroupManageActivity it was built with, returning to the previous
 * screen.
 */
package com.company.linquan.app.moduleWork.ui;

import android.view.View;

class GroupManageFinishListener implements View.OnClickListener {

    private final GroupManageActivity activity;

    GroupManageFinishListener(GroupManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
