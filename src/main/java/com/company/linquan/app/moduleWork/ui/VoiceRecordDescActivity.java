/*
 * Shows one booking from the extras of the Intent that opened it. The name, time and remark fill
 * the layout's texts, and the image addresses fill a three-column grid that loads each image with
 * Glide. Tapping an image reaches ImageItemOpener through ItemClickListener with the image's
 * position and a view type of 0.
 */
package com.company.linquan.app.moduleWork.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.company.linquan.app.R;
import com.company.linquan.app.base.BaseActivity;

import java.util.ArrayList;

//预约详情：患者、时间、病情描述及图片
public class VoiceRecordDescActivity extends BaseActivity {

    /**
     * The callback for image taps; this grid always passes 0 as viewType.
     */
    interface ItemClickListener {
        void onItemClick(View view, int position, int viewType);
    }

    ArrayList<String> images;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_record_desc);
        ((TextView) findViewById(R.id.head_top_title)).setText("预约详情");
        findViewById(R.id.head_top_image).setOnClickListener(v -> finish());
        BoundRowAdapter.texts(findViewById(R.id.voice_desc_layout), getIntent().getStringExtra("name"),
                getIntent().getStringExtra("time"), getIntent().getStringExtra("remark"));
        // VoiceRecordHolder supplies this list. When the extra is absent, an empty list takes its
        // place, so the adapter always gets a list and the grid simply has no cells.
        images = getIntent().getStringArrayListExtra("images");
        if (images == null) {
            images = new ArrayList<>();
        }
        ItemClickListener listener = new ImageItemOpener(this);
        RecyclerView recycler = findViewById(R.id.voice_desc_images);
        recycler.setLayoutManager(new GridLayoutManager(this, 3));
        recycler.setAdapter(new BoundRowAdapter(R.layout.list_item_voice_image, images, (row, position) -> {
            Glide.with(this).load(images.get(position)).into((ImageView) row);
            row.setOnClickListener(v -> listener.onItemClick(v, position, 0));
        }));
    }
}
