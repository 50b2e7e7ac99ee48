/*
 * Shows the "申请开通" screen: onCreate registers the activity with ExitApp, inflates the layout, then
 * wires the header close icon and the apply button, and both of these lead back out of the screen.
 */
package com.company.linquan.app.moduleWork.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.company.linquan.app.R;
import com.company.linquan.app.base.BaseActivity;
import com.company.linquan.app.callback.ActivityCallback;
import com.company.linquan.app.util.ExitApp;
import com.company.linquan.app.view.MyTextView;

/**
 * 申请开通 界面
 */

public class ApplyAgreementActivity extends BaseActivity implements ActivityCallback, View.OnClickListener {

    private void initHead() {
        RelativeLayout headLayout = findViewById(R.id.head_layout);
        MyTextView titleText = headLayout.findViewById(R.id.head_top_title);
        titleText.setText("申请开通");

        ImageView imgClose = headLayout.findViewById(R.id.head_top_image);
        // The close icon's listener gets this activity so it can act on the screen.
        imgClose.setOnClickListener(new ApplyAgreementCloseListener(this));
    }

    private void initView() {
        findViewById(R.id.apply_agreement_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The apply button only closes the screen and submits nothing.
        if (v.getId() == R.id.apply_agreement_btn) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExitApp.getInstance().addActivity(this);
        // The layout must be set before initHead and initView, because their findViewById calls
        // return null until it is inflated.
        setContentView(R.layout.activity_apply_agreement);
        initHead();
        initView();
    }
}
