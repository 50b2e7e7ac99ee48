/*
 * Dialog button handler that asks the presenter to change one voice record's state. The row is
 * fixed by the position given at construction, but the list lookup happens only on click.
 */
package com.company.linquan.app.moduleWork.ui;

import android.content.DialogInterface;

class VoiceRecordDeleteListener implements DialogInterface.OnClickListener{
        final VoiceRecordHolder holder;

        final int position;


    VoiceRecordDeleteListener(VoiceRecordHolder holder, int position){
            this.holder=holder;
            this.position=position;
        }
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Sends state "2" for the video id found in voiceRecordList at click time.
            holder.owner.presenter.updateVideoState(holder.owner.voiceRecordList.get(position).getVideoId(),"2");
        }
    }
