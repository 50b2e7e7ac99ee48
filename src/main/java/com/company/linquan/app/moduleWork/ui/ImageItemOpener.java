package com.company.linquan.app.moduleWork.ui;

import android.content.Intent;
import android.view.View;

import com.company.linquan.app.nim.activity.ImgActivity;

class ImageItemOpener implements VoiceRecordDescActivity.ItemClickListener {
    final VoiceRecordDescActivity activity;

    ImageItemOpener(VoiceRecordDescActivity voicerecorddescactivity)
    {
        this.activity = voicerecorddescactivity;
    }

    @Override // com.company.linquan.app.moduleWork.ui.VoiceRecordDescActivity.ItemClickListener
    public void onItemClick(View view, int i, int j)
    {
        // Opens the image viewer on the whole image list, starting at the tapped index i; the
        // second index j is not passed on.
        Intent intent = new Intent(activity, ImgActivity.class);
        intent.putStringArrayListExtra("images", activity.images);
        intent.putExtra("position", i);
        activity.startActivity(intent);
    }
}
