/*
 * Shows one referral, passed as a serialized ChangeBean extra, by adding one labelled TextView per
 * field to a vertical container.
 */
package com.company.linquan.app.moduleWork.ui;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.company.linquan.app.R;
import com.company.linquan.app.base.BaseActivity;
import com.company.linquan.app.bean.ChangeBean;

/**
 * 转诊详情: the referral that WorkChangeActivity passes as extra "change".
 */
public class ChangeInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_info);
        ((TextView) findViewById(R.id.head_top_title)).setText("转诊详情");
        findViewById(R.id.head_top_image).setOnClickListener(new ChangeInfoCloseListener(this));
        // The extra must be present, because the field reads below assume a non-null bean.
        ChangeBean change = (ChangeBean) getIntent().getSerializableExtra("change");
        // Each label is joined to the raw value, so a null field prints as "null".
        String[] lines = {"患者：" + change.getPatientName(), "转诊医院：" + change.getToHospital(),
                "转诊科室：" + change.getToDept(), "转诊原因：" + change.getReason(),
                "状态：" + change.getState(), "申请时间：" + change.getCreateTime()};
        LinearLayout layout = findViewById(R.id.change_info_list);
        // Views are appended in array order, so reordering lines changes the order on screen.
        for (String line : lines) {
            TextView item = new TextView(this);
            item.setText(line);
            layout.addView(item);
        }
    }
}
