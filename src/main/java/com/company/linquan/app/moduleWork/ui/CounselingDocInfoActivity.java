/*
 * Fills a counsellor profile from intent extras, with the head image loaded by Glide from the
 * docHead URL, and starts a one-to-one chat with the docWyyID account when the chat button is
 * pressed.
 */
package com.company.linquan.app.moduleWork.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.company.linquan.app.R;
import com.company.linquan.app.base.BaseActivity;
import com.company.linquan.app.util.ExitApp;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.visitinfo.VisitInfomation;

//咨询师资料；发起咨询打开与其(docWyyID)的会话
public class CounselingDocInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_counseling_doc_info);
        ExitApp.getInstance().addActivity(this);
        ((TextView) findViewById(R.id.head_top_title)).setText("咨询师资料");
        findViewById(R.id.head_top_image).setOnClickListener(v -> finish());
        // Glide loads asynchronously and is tied to this activity's lifecycle, so the image may
        // appear after the texts.
        Glide.with(this).load(getIntent().getStringExtra("docHead")).into((ImageView) findViewById(R.id.counseling_doc_head));
        ((TextView) findViewById(R.id.counseling_doc_name)).setText(getIntent().getStringExtra("docName"));
        ((TextView) findViewById(R.id.counseling_doc_title)).setText(getIntent().getStringExtra("docTitle"));
        ((TextView) findViewById(R.id.counseling_doc_dept)).setText(getIntent().getStringExtra("docDept"));
        ((TextView) findViewById(R.id.counseling_doc_hos)).setText(getIntent().getStringExtra("docHos"));
        findViewById(R.id.counseling_doc_chat).setOnClickListener(v -> {
            // The peer id goes into VisitInfomation before the session starts, in the same order
            // HomeActivity uses for one-to-one chats.
            VisitInfomation.getInstance().setWyyID(getIntent().getStringExtra("docWyyID"));
            NimUIKit.startP2PSession(this, getIntent().getStringExtra("docWyyID"));
        });
    }
}
