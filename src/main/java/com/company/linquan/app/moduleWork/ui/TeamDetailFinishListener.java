/*
 * Click listener that closes the TeamDetailActivity it was built with, returning to the previous
 * screen.
 */
package com.company.linquan.app.moduleWork.ui;

import android.view.View;

class TeamDetailFinishListener implements View.OnClickListener {

    private final TeamDetailActivity activity;

    TeamDetailFinishListener(TeamDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
