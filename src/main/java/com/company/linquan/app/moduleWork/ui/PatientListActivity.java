/*
 * Lists the patients of one disease. onCreate binds patient_recycler to patientList through
 * patientRows and asks PatientListPresenter for the patients of the icdId extra. reloadList then
 * refills patientList in place and notifies the adapter. patientRows is static and takes the
 * activity, the list and the listener as arguments, so it depends only on a patient_recycler view
 * existing in the given activity.
 */
package com.company.linquan.app.moduleWork.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.company.linquan.app.R;
import com.company.linquan.app.base.BaseActivity;
import com.company.linquan.app.bean.PatientBean;
import com.company.linquan.app.callback.PatientListView;
import com.company.linquan.app.callback.presenter.PatientListPresenter;
import com.company.linquan.app.util.ExitApp;

import java.util.ArrayList;

//某病种(extra icdId)的患者列表，从患者管理打开
public class PatientListActivity extends BaseActivity implements PatientListView {

    interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Final and refilled in place: the adapter holds this same list, so assigning a new list here
     * would leave the adapter showing the old one.
     */
    final ArrayList<PatientBean> patientList = new ArrayList<>();
    private RecyclerView recycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_list);
        ExitApp.getInstance().addActivity(this);
        ((TextView) findViewById(R.id.head_top_title)).setText("患者列表");
        findViewById(R.id.head_top_image).setOnClickListener(new PatientListBackListener(this));
        ItemClickListener listener = new PatientItemClickListener(this);
        // The method reference wraps the listener so that row taps reach PatientItemClickListener.
        recycler = patientRows(this, patientList, listener::onItemClick);
        new PatientListPresenter(this).loadDiseasePatients(getIntent().getStringExtra("icdId"));
    }

    /**
     * The patient_recycler of activity_patient_list: a row per patient, name, sex and age, mobile.
     */
    static RecyclerView patientRows(Activity activity, ArrayList<PatientBean> patients, ItemClickListener listener) {
        RecyclerView recycler = activity.findViewById(R.id.patient_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        // The binder reads patients at bind time, so it shows whatever the list holds when the
        // adapter is notified.
        recycler.setAdapter(new BoundRowAdapter(R.layout.list_item_consult, patients, (row, position) -> {
            PatientBean bean = patients.get(position);
            BoundRowAdapter.texts(row, bean.getVisitName(), bean.getVisitSexStr() + "  " + bean.getVisitAge() + "岁", bean.getVisitMobile());
            // position is the adapter position at bind time, and the click listener gets it to
            // index patients.
            row.setOnClickListener(v -> listener.onItemClick(v, position));
        }));
        return recycler;
    }

    @Override
    public void reloadList(ArrayList<PatientBean> patientBeanList) {
        // Clear then addAll keeps the list object the adapter reads; an empty result leaves no
        // rows.
        patientList.clear();
        patientList.addAll(patientBeanList);
        recycler.getAdapter().notifyDataSetChanged();
    }
}
