/*
 * Lists the nurse's out-of-hospital schedules, loaded by NurseAskPresenter, as inflated rows in a
 * LinearLayout. showSchedules replaces nurseList and rebuilds every row. Tapping a row opens
 * OutHospitalInfoActivity with the schedule's id. The row's stop area passes the row's position
 * and the clicked view's id to WorkNurseItemListener. reload asks the presenter for the schedules
 * again. The status, record and evaluation callbacks of NurseAskView do nothing on this page.
 */
package com.company.linquan.app.moduleWork.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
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
 * 院外护理: the nurse's schedules; a row opens its details, its 停诊 stops a schedule without booking.
 */
public class WorkNurseActivity extends BaseActivity implements NurseAskView {

    ArrayList<NurseAskScheduleBean> nurseList = new ArrayList<>();
    NurseAskPresenter presenter;
    private LinearLayout listLayout;

    interface NurseItemClickListener {
        void onItemClick(View v, int position, int id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_nurse);
        ExitApp.getInstance().addActivity(this);
        ((TextView) findViewById(R.id.head_top_title)).setText("院外护理");
        findViewById(R.id.service_head_back).setOnClickListener(v -> finish());
        listLayout = findViewById(R.id.nurse_list);
        presenter = new NurseAskPresenter(this);
        presenter.loadNurseAskSchedule();
    }

    @Override
    public void showSchedules(ArrayList<NurseAskScheduleBean> list) {
        // The field is pointed at the list just received, so the positions given to
        // WorkNurseItemListener index the same list the rows were built from.
        nurseList = list;
        // The old rows are removed first, so a reload does not stack a second copy of the
        // schedules.
        listLayout.removeAllViews();
        NurseItemClickListener listener = new WorkNurseItemListener(this);
        for (int i = 0; i < list.size(); i++) {
            NurseAskScheduleBean bean = list.get(i);
            View row = LayoutInflater.from(this).inflate(R.layout.list_item_nurse, listLayout, false);
            ((TextView) row.findViewById(R.id.list_item_nurse_info)).setText(bean.getScheduleDate() + " " + bean.getPeriod()
                    + ("1".equals(bean.getAppointState()) ? "  已预约" : "  未预约"));
            row.setOnClickListener(v -> startActivity(new Intent(this, OutHospitalInfoActivity.class).putExtra("id", bean.getId())));
            // A final copy of i, because the lambda cannot capture the loop counter, which keeps
            // changing.
            final int position = i;
            row.findViewById(R.id.list_item_stop_layout).setOnClickListener(v -> listener.onItemClick(v, position, v.getId()));
            listLayout.addView(row);
        }
    }

    @Override
    public void reload() {
        presenter.loadNurseAskSchedule();
    }

    @Override
    public void showStatus(String status, String statusName) {
    }

    @Override
    public void showRecords(ArrayList<NurseServeBean> list) {
    }

    @Override
    public void showEvaluations(ArrayList<PictureEvaluateBean> list) {
    }
}
