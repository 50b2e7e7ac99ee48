/*
 * Shows a patient's name, mobile and head image from the intent extras. A tap on the contact
 * button asks the NIM message service for P2P history with the patient's account and hands the
 * answer to PatientSessionCallback.
 */
package com.company.linquan.app.moduleWork.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.company.linquan.app.R;
import com.company.linquan.app.base.BaseActivity;
import com.company.linquan.app.util.ExitApp;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

//患者详情；联系：有问诊消息时打开与患者的会话
public class PatientInfoActivity extends BaseActivity {

    String wyyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_info);
        ExitApp.getInstance().addActivity(this);
        ((TextView) findViewById(R.id.head_top_title)).setText("患者详情");
        findViewById(R.id.head_top_image).setOnClickListener(v -> finish());
        // Kept in a field because the contact click, which runs later, needs it.
        wyyId = getIntent().getStringExtra("accountName");
        ((TextView) findViewById(R.id.patient_info_name)).setText(getIntent().getStringExtra("name"));
        ((TextView) findViewById(R.id.patient_info_mobile)).setText(getIntent().getStringExtra("mobile"));
        // Glide loads the head image from the "url" extra into patient_info_head, bound to this
        // activity's lifecycle.
        Glide.with(this).load(getIntent().getStringExtra("url")).into((ImageView) findViewById(R.id.patient_info_head));
        // A limit of 1 asks for at most one message from the P2P history with wyyId.
        findViewById(R.id.patient_info_contact).setOnClickListener(v -> NIMClient.getService(MsgService.class)
                .queryMessageList(wyyId, SessionTypeEnum.P2P, 1).setCallback(new PatientSessionCallback(this)));
    }
}
