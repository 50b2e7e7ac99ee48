/*
 * Dialog button listener that takes a VoiceRecordHolder and leaves its click handler empty, so
 * clicking does nothing here.
 */
package com.company.linquan.app.moduleWork.ui;

import android.content.DialogInterface;

class EmptyDialogClickListener implements DialogInterface.OnClickListener {

    private final VoiceRecordHolder holder;

    EmptyDialogClickListener(VoiceRecordHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
