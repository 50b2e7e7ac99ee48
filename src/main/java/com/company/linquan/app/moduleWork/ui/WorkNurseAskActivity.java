/*
 * Runs the nursing-consultation page from one NurseAskPresenter, whose answers come back through
 * the NurseAskView callbacks. The apply button asks the presenter to apply and opens
 * ApplyAgreementActivity. The submit button is handled by NurseAskIdsClickListener. onCreate then
 * loads the status and schedules through reload, page 1 of the records with empty filters, and
 * page 1 of the evaluations. showSchedules rebuilds one CheckBox per schedule and keeps
 * scheduleList in step with the boxes. showRecords and showEvaluations each rebuild their own
 * section as text rows.
 */
package com.company.linquan.app.moduleWork.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.company.linquan.app.R;
import com.company.linquan.app.base.BaseActivity;
import com.company.linquan.app.bean.NurseAskScheduleBean;
import com.company.linquan.app.bean.NurseServeBean;
import com.company.linquan.app.bean.PictureEvaluateBean;
import com.company.linquan.app.callback.NurseAskView;
import com.company.linquan.app.callback.presenter.NurseAskPresenter;
import com.company.linquan.app.util.ExitApp;

import java.util.ArrayList;

/**
 * 护理咨询: the service's status (with 申请开通 while not applied), the schedules chosen for
 * consultation (submitted as their ids), the consultation records and the patients' evaluations.
 */
public class WorkNurseAskActivity extends BaseActivity implements NurseAskView {

    // the chosen schedules
    ArrayList<NurseAskScheduleBean> scheduleList = new ArrayList<>();
    NurseAskPresenter presenter;
    private TextView statusView;
    private View applyView;
    private LinearLayout scheduleLayout;
    private LinearLayout recordLayout;
    private LinearLayout evaluationLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_nurse_ask);
        ExitApp.getInstance().addActivity(this);
        ((TextView) findViewById(R.id.head_top_title)).setText("护理咨询");
        findViewById(R.id.service_head_back).setOnClickListener(v -> finish());
        statusView = findViewById(R.id.nurse_ask_status);
        applyView = findViewById(R.id.nurse_ask_apply);
        scheduleLayout = findViewById(R.id.nurse_ask_schedule);
        recordLayout = findViewById(R.id.nurse_ask_records);
        evaluationLayout = findViewById(R.id.nurse_ask_evaluations);
        presenter = new NurseAskPresenter(this);
        applyView.setOnClickListener(v -> {
            // The apply request is sent before the agreement page opens, so the request goes out
            // even if that page is only viewed and closed.
            presenter.applyNurseAsk();
            startActivity(new android.content.Intent(this, ApplyAgreementActivity.class));
        });
        findViewById(R.id.nurse_ask_submit).setOnClickListener(new NurseAskIdsClickListener(this));
        reload();
        presenter.loadNurseRecord("", "", 1);
        // serviceType "5": the nursing consultations (1 to 4 are the picture, phone, video and in-person ones)
        presenter.loadInquiryEvaluation("5", 1);
    }

    @Override
    public void reload() {
        // Status and schedules reload together, so the apply button and the checked boxes are
        // refreshed by one call.
        presenter.loadNurseAskStatus();
        presenter.loadNurseAskSchedule();
    }

    @Override
    public void showSchedules(ArrayList<NurseAskScheduleBean> list) {
        // A new list is made on each load, so picks from an earlier load never linger. Schedules
        // whose askFlag is "1" start checked and already in the list.
        scheduleList = new ArrayList<>();
        scheduleLayout.removeAllViews();
        for (NurseAskScheduleBean bean : list) {
            CheckBox box = new CheckBox(this);
            box.setText(bean.getScheduleDate() + " " + bean.getPeriod());
            if ("1".equals(bean.getAskFlag())) {
                // setChecked runs before the listener is attached, so checking a preset box does
                // not add its bean a second time.
                box.setChecked(true);
                scheduleList.add(bean);
            }
            // Each box's listener captures its own bean, so checking adds that schedule and
            // unchecking removes it.
            box.setOnCheckedChangeListener((button, checked) -> {
                if (checked) {
                    scheduleList.add(bean);
                } else {
                    scheduleList.remove(bean);
                }
            });
            scheduleLayout.addView(box);
        }
    }

    @Override
    public void showStatus(String status, String statusName) {
        statusView.setText("开通状态：" + statusName);
        // The apply button shows only while status is "0"; any other status, including null, hides
        // it.
        applyView.setVisibility("0".equals(status) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showRecords(ArrayList<NurseServeBean> list) {
        recordLayout.removeAllViews();
        for (NurseServeBean bean : list) {
            // Each record is two lines: the time and patient name, then the content.
            addRow(recordLayout, bean.getServeTime() + " " + bean.getPatientName() + "\n" + bean.getContent());
        }
    }

    @Override
    public void showEvaluations(ArrayList<PictureEvaluateBean> list) {
        evaluationLayout.removeAllViews();
        for (PictureEvaluateBean bean : list) {
            addRow(evaluationLayout, bean.getCreateTime() + " " + bean.getVisitName() + "\n" + bean.getContent());
        }
    }

    /**
     * Adds one text row with 16 pixels of padding above and below; records and evaluations share
     * this helper.
     */
    private void addRow(LinearLayout layout, String text) {
        TextView row = new TextView(this);
        row.setPadding(0, 16, 0, 16);
        row.setText(text);
        layout.addView(row);
    }
}
