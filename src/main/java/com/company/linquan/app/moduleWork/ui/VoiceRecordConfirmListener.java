/*
 * Confirm-button listener for a voice record dialog that makes the holder's owner presenter call
 * handleVideo for the record at a fixed position.
 */
package com.company.linquan.app.moduleWork.ui;

import android.content.DialogInterface;

class VoiceRecordConfirmListener implements DialogInterface.OnClickListener {

    private final VoiceRecordHolder holder;
    private final int position;

    VoiceRecordConfirmListener(VoiceRecordHolder holder, int position) {
        this.holder = holder;
        // The position is kept when the listener is built, so if the list changes before the
        // click, it points at whatever record is at that index then.
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        holder.owner.presenter.handleVideo(holder.owner.voiceRecordList.get(position).getVideoId(), "1");
    }
}
