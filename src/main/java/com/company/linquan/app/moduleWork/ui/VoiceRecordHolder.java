/*
 * Binds one row of WorkVoiceActivity's voiceRecordList, reading the entry through the owning
 * activity at bind time. The row shows name and state, booking time and mobile. The confirm button
 * is shown only while the booking is unconfirmed. Confirm and delete each open an AlertDialog
 * whose positive button hands this holder and the position to the matching listener. Tapping the
 * row starts VoiceRecordDescActivity with the name, time, remark and images extras that activity
 * reads.
 */
package com.company.linquan.app.moduleWork.ui;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.company.linquan.app.R;
import com.company.linquan.app.bean.VoiceRecordTitleBean;

/**
 * A booking of the chosen slot: confirm and delete ask first; a tap opens its details.
 */
class VoiceRecordHolder extends RecyclerView.ViewHolder {

    final WorkVoiceActivity owner;

    VoiceRecordHolder(WorkVoiceActivity owner, View itemView) {
        super(itemView);
        this.owner = owner;
    }

    void bind(int position) {
        VoiceRecordTitleBean bean = owner.voiceRecordList.get(position);
        // A state of "1" means confirmed. Any other value, including null, reads as 待确认.
        String state = "1".equals(bean.getState()) ? "已确认" : "待确认";
        BoundRowAdapter.texts(itemView, bean.getVisitName() + "  " + state, bean.getBespeakTime(), bean.getMobile());
        View confirm = itemView.findViewById(R.id.voice_item_confirm);
        // The button uses the same "1" test, so only unconfirmed rows show it.
        confirm.setVisibility("1".equals(bean.getState()) ? View.GONE : View.VISIBLE);
        confirm.setOnClickListener(v -> new AlertDialog.Builder(owner).setMessage("确认该预约吗？")
                .setPositiveButton("确认", new VoiceRecordConfirmListener(this, position))
                .setNegativeButton("取消", new EmptyDialogCancelListener(this)).show());
        itemView.findViewById(R.id.voice_item_delete).setOnClickListener(v -> new AlertDialog.Builder(owner).setMessage("确定删除该预约吗？")
                .setPositiveButton("删除", new VoiceRecordDeleteListener(this, position))
                .setNegativeButton("取消", new EmptyDialogClickListener(this)).show());
        // bean is captured at bind time, so the details show the entry that was at this position
        // when the row was bound.
        itemView.setOnClickListener(v -> {
            Intent intent = new Intent(owner, VoiceRecordDescActivity.class);
            intent.putExtra("name", bean.getVisitName());
            intent.putExtra("time", bean.getBespeakTime());
            intent.putExtra("remark", bean.getRemark());
            intent.putStringArrayListExtra("images", bean.getImages());
            owner.startActivity(intent);
        });
    }
}
