/*
 * Shows the doctor's own patients. onCreate builds the list through
 * PatientListActivity.patientRows over patientList, passing PatientItemActionListener's
 * onItemClick as the row tap, and then asks PatientListPresenter for the patients. reloadList
 * swaps the whole contents of the list for the answer and refreshes the adapter of the
 * RecyclerView that patientRows returned.
 */
package com.company.linquan.app.moduleWork.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.company.linquan.app.R;
import com.company.linquan.app.base.BaseActivity;
import com.company.linquan.app.bean.PatientBean;
import com.company.linquan.app.callback.PatientListView;
import com.company.linquan.app.callback.presenter.PatientListPresenter;
import com.company.linquan.app.util.ExitApp;

import java.util.ArrayList;

//我的患者
public class WorkPatientActivity extends BaseActivity implements PatientListView {

    interface PatientItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * reloadList fills this list in place rather than replacing it, so the list given to
     * patientRows stays the one that changes.
     */
    final ArrayList<PatientBean> patientList = new ArrayList<>();
    private RecyclerView recycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_list);
        ExitApp.getInstance().addActivity(this);
        ((TextView) findViewById(R.id.head_top_title)).setText("我的患者");
        findViewById(R.id.head_top_image).setOnClickListener(v -> finish());
        PatientItemClickListener listener = new PatientItemActionListener(this);
        recycler = PatientListActivity.patientRows(this, patientList, listener::onItemClick);
        new PatientListPresenter(this).loadMyPatients();
    }

    @Override
    public void reloadList(ArrayList<PatientBean> patientBeanList) {
        // The list is cleared before each answer is added, so every answer replaces the list
        // instead of adding to it.
        patientList.clear();
        patientList.addAll(patientBeanList);
        recycler.getAdapter().notifyDataSetChanged();
    }
}
