/*
 * Shows the out-of-hospital surgery page. It registers the activity with ExitApp, titles the
 * header 院外手术, closes on the back view and opens OperationHistoryActivity from the history entry.
 * The page has no data of its own; everything past it is reached through that history entry.
 */
package com.company.linquan.app.moduleWork.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.company.linquan.app.R;
import com.company.linquan.app.base.BaseActivity;
import com.company.linquan.app.util.ExitApp;

/**
 * 院外手术: the entry to the doctor's surgery bookings.
 */
public class WorkOperationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_operation);
        ExitApp.getInstance().addActivity(this);
        ((TextView) findViewById(R.id.head_top_title)).setText("院外手术");
        findViewById(R.id.service_head_back).setOnClickListener(v -> finish());
        findViewById(R.id.operation_history).setOnClickListener(v -> startActivity(new Intent(this, OperationHistoryActivity.class)));
    }
}
