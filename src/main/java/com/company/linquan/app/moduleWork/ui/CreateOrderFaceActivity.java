/*
 * Collects a date, a time and a place count from three text fields and passes them, trimmed, to
 * FaceDiagnosePresenter.addFaceDiagnose when save is pressed. Both FaceDiagnoseView list callbacks
 * are empty because this screen shows no lists.
 */
package com.company.linquan.app.moduleWork.ui;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.company.linquan.app.R;
import com.company.linquan.app.base.BaseActivity;
import com.company.linquan.app.bean.FaceBespeakBean;
import com.company.linquan.app.bean.FaceDiagnoseBean;
import com.company.linquan.app.callback.FaceDiagnoseView;
import com.company.linquan.app.callback.presenter.FaceDiagnosePresenter;
import com.company.linquan.app.util.ExitApp;

import java.util.ArrayList;

/**
 * Creates an in-person consultation schedule (date, time, places) and closes once it is saved.
 */
public class CreateOrderFaceActivity extends BaseActivity implements FaceDiagnoseView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_order_face);
        ExitApp.getInstance().addActivity(this);
        ((TextView) findViewById(R.id.head_top_title)).setText("新增面诊");
        findViewById(R.id.service_head_back).setOnClickListener(v -> finish());
        FaceDiagnosePresenter presenter = new FaceDiagnosePresenter(this);
        EditText date = findViewById(R.id.face_date);
        EditText time = findViewById(R.id.face_time);
        EditText num = findViewById(R.id.face_num);
        // The fields are read when save is clicked, not at setup, so the latest edits are sent.
        // Empty fields are passed on as empty strings with no check here.
        findViewById(R.id.face_save).setOnClickListener(v -> presenter.addFaceDiagnose(date.getText().toString().trim(),
                time.getText().toString().trim(), num.getText().toString().trim()));
    }

    /**
     * Empty because this screen only adds a schedule and shows no list.
     */
    @Override
    public void showFaceDiagnoses(ArrayList<FaceDiagnoseBean> list) {
    }

    @Override
    public void showBespeaks(ArrayList<FaceBespeakBean> list) {
    }
}
