/*
 * Shows the patient-list layout titled 群组患者 and wires only its close button; nothing in this class
 * fills the list.
 */
package com.company.linquan.app.moduleWork.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.company.linquan.app.R;
import com.company.linquan.app.base.BaseActivity;

//群组患者列表：只有关闭
public class PatientListActivityForGroup extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_list);
        ((TextView) findViewById(R.id.head_top_title)).setText("群组患者");
        findViewById(R.id.head_top_image).setOnClickListener(new PatientListGroupFinishListener(this));
    }
}
