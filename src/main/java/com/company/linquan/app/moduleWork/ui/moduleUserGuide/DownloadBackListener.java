package com.company.linquan.app.moduleWork.ui.moduleUserGuide;

import android.view.View;

/**
 * Header back arrow of the guide; finishing closes only this screen.
 */
class DownloadBackListener implements View.OnClickListener {
    final DownloadGuideActivity activity;

    DownloadBackListener(DownloadGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
