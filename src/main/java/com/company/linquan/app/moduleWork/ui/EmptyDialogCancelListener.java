/*
 * Dialog button listener that keeps a VoiceRecordHolder but does no work when the button is
 * clicked.
 */
package com.company.linquan.app.moduleWork.ui;

import android.content.DialogInterface;

class EmptyDialogCancelListener implements DialogInterface.OnClickListener {

    private final VoiceRecordHolder holder;

    EmptyDialogCancelListener(VoiceRecordHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
