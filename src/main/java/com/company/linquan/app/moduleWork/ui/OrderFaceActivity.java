/*
 * Shows the doctor's in-person schedules as hand-built TextView rows, each with date, time and
 * booked/total count, and a second list with the bookings of the schedule that was last tapped.
 * FaceDiagnosePresenter does the loading: onResume asks for the schedules, and a tap on a schedule
 * asks for its bookings by id. The FaceDiagnoseView methods showFaceDiagnoses and showBespeaks
 * rebuild the two lists. The presenter is made in onCreate, before the first onResume uses it.
 */
package com.company.linquan.app.moduleWork.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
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
 * 面诊管理: the doctor's in-person schedules (a tap shows the schedule's bookings) and, last, the
 * entry that creates one. The list loads again whenever the screen comes back.
 */
public class OrderFaceActivity extends BaseActivity implements FaceDiagnoseView {

    private FaceDiagnosePresenter presenter;
    private LinearLayout faceLayout;
    private LinearLayout bespeakLayout;

    interface OrderFaceItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_face);
        ExitApp.getInstance().addActivity(this);
        ((TextView) findViewById(R.id.head_top_title)).setText("面诊管理");
        findViewById(R.id.service_head_back).setOnClickListener(v -> finish());
        faceLayout = findViewById(R.id.face_list);
        bespeakLayout = findViewById(R.id.face_bespeak_list);
        presenter = new FaceDiagnosePresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.loadFaceDiagnoseList();
    }

    @Override
    public void showFaceDiagnoses(ArrayList<FaceDiagnoseBean> list) {
        // Old rows, the add entry among them, are removed so that the add entry stays last after
        // each reload.
        faceLayout.removeAllViews();
        for (FaceDiagnoseBean bean : list) {
            TextView row = row(bean.getFaceDate() + " " + bean.getFaceTime() + "  已约 " + bean.getBespeakNum() + "/" + bean.getTotalNum());
            // Each row captures its own bean, so a tap loads that schedule's bookings by its id.
            row.setOnClickListener(v -> presenter.loadBespeakList(bean.getId()));
            faceLayout.addView(row);
        }
        TextView add = row("+ 新增面诊排班");
        OrderFaceItemClickListener addListener = new OrderFaceAddListener(this);
        // The add entry reports position list.size(), one past the last schedule; with 3 schedules
        // it reports 3.
        add.setOnClickListener(v -> addListener.onItemClick(v, list.size()));
        faceLayout.addView(add);
    }

    @Override
    public void showBespeaks(ArrayList<FaceBespeakBean> list) {
        // Bookings of the previously tapped schedule are dropped before the new ones are added.
        bespeakLayout.removeAllViews();
        for (FaceBespeakBean bean : list) {
            bespeakLayout.addView(row(bean.getBespeakTime() + " " + bean.getPatientName() + " " + bean.getMobile()));
        }
    }

    private TextView row(String text) {
        TextView row = new TextView(this);
        // Padding is in pixels: 24 above and 24 below, and none at the sides.
        row.setPadding(0, 24, 0, 24);
        row.setText(text);
        return row;
    }
}
