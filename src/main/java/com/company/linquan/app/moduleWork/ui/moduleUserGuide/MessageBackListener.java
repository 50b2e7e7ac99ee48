package com.company.linquan.app.moduleWork.ui.moduleUserGuide;

import android.view.View;

/**
 * Header back arrow of the guide; finishing closes only this screen.
 */
class MessageBackListener implements View.OnClickListener {
    final MessageGuideActivity activity;

    MessageBackListener(MessageGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
