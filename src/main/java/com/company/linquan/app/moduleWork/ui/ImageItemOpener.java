package com.company.linquan.app.moduleWork.ui;

import android.content.Intent;
import android.view.View;

import com.company.linquan.app.nim.activity.ImgActivity;

class ImageItemOpener implements VoiceRecordDescActivity.ItemClickListener {
    final VoiceRecordDescActivity activity;

    ImageItemOpener(VoiceRecordDescActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position, int viewType)
    {
        // Opens the image viewer on the whole image list, starting at the tapped position; the
        // viewType is not passed on.
        Intent intent = new Intent(activity, ImgActivity.class);
        intent.putStringArrayListExtra("images", activity.images);
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }
}
