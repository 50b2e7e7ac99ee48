/*
 * Click listener that finishes the change-info activity it holds on any click, ignoring which view
 * was tapped.
 */
package com.company.linquan.app.moduleWork.ui;

import android.view.View;

class ChangeInfoCloseListener implements View.OnClickListener {

    private final ChangeInfoActivity activity;

    ChangeInfoCloseListener(ChangeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
