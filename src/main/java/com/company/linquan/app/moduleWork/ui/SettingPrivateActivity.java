package com.company.linquan.app.moduleWork.ui;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.company.linquan.app.R;
import com.company.linquan.app.base.BaseActivity;
import com.company.linquan.app.bean.PrivateRecordBean;
import com.company.linquan.app.callback.PrivateRecordView;
import com.company.linquan.app.callback.presenter.PrivateDoctorRecordPresenter;

import java.util.ArrayList;

/**
 * 私人医生: the records of the patients who took the doctor as their private doctor.
 */
public class SettingPrivateActivity extends BaseActivity implements PrivateRecordView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_private);
        ((TextView) findViewById(R.id.head_top_title)).setText("私人医生");
        findViewById(R.id.head_top_image).setOnClickListener(new SettingPrivateFinishListener(this));
        new PrivateDoctorRecordPresenter(this).loadRecordInfo(1);
    }

    @Override
    public void reloadList(ArrayList<PrivateRecordBean> list) {
        LinearLayout layout = (LinearLayout) findViewById(R.id.setting_private_list);
        for (PrivateRecordBean record : list) {
            TextView item = new TextView(this);
            item.setText(record.getPatientName() + "  " + record.getStartTime() + "至" + record.getEndTime() + "  ¥" + record.getPrice());
            layout.addView(item);
        }
    }
}
