/*
 * Hub screen whose three entries open the department workstation, download and message guides. The
 * activity is the single click listener for all four clickable views and picks the action by view
 * id; the header back image, like any other view, finishes the hub.
 */
package com.company.linquan.app.moduleWork.ui.moduleUserGuide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.company.linquan.app.R;
import com.company.linquan.app.base.BaseActivity;
import com.company.linquan.app.util.ExitApp;
import com.company.linquan.app.view.MyTextView;

/**
 * The user guide hub: one entry per guide.
 */
public class UserGuideActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExitApp.getInstance().addActivity(this);
        setContentView(R.layout.activity_user_guide);
        MyTextView headTitle = findViewById(R.id.head_top_title);
        headTitle.setText("使用指南");
        // The back image shares the activity's listener and falls through to the default branch.
        findViewById(R.id.head_top_image).setOnClickListener(this);
        findViewById(R.id.guide_dept_station).setOnClickListener(this);
        findViewById(R.id.guide_download).setOnClickListener(this);
        findViewById(R.id.guide_message).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.guide_dept_station:
                startActivity(new Intent(this, DeptWorkStationGuideActivity.class));
                break;
            case R.id.guide_download:
                startActivity(new Intent(this, DownloadGuideActivity.class));
                break;
            case R.id.guide_message:
                startActivity(new Intent(this, MessageGuideActivity.class));
                break;
            // Reached by head_top_image, the only other view given this listener, so the back
            // arrow closes the hub.
            default:
                finish();
                break;
        }
    }
}
