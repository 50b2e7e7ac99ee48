/*
 * Displays one visit record read-only from intent extras and maps the typeId code to a
 * consultation-type label.
 */
package com.company.linquan.app.moduleWork.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.company.linquan.app.R;
import com.company.linquan.app.base.BaseActivity;

import java.util.Arrays;

/**
 * 随访记录: the visit record that the patient-info screen opens (extras name, typeId, remark).
 */
public class AddVisitActivity extends BaseActivity {
    /**
     * Indexed by the position of typeId in the list "1" to "4", so the order here must match those
     * codes.
     */
    private static final String[] VISIT_TYPES = {"图文问诊", "语音问诊", "视频问诊", "预约面诊"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_visit);
        ((TextView) findViewById(R.id.head_top_title)).setText("随访记录");
        findViewById(R.id.head_top_image).setOnClickListener(v -> finish());
        // indexOf returns -1 for any other or missing typeId, for example "5" or null, which
        // leaves the type text empty. "3" gives index 2, which is 视频问诊.
        int type = Arrays.asList("1", "2", "3", "4").indexOf(getIntent().getStringExtra("typeId"));
        ((TextView) findViewById(R.id.visit_name)).setText(getIntent().getStringExtra("name"));
        ((TextView) findViewById(R.id.visit_type)).setText(type < 0 ? "" : VISIT_TYPES[type]);
        ((TextView) findViewById(R.id.visit_remark)).setText(getIntent().getStringExtra("remark"));
    }
}
