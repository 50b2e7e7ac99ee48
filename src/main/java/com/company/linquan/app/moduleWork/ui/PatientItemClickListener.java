package com.company.linquan.app.moduleWork.ui;

import android.content.Intent;
import android.view.View;

import com.company.linquan.app.bean.PatientBean;
import com.company.linquan.app.moduleWork.ui.moduleDeptStation.OnDutyPatientInfoActivity;

/**
 * Opens the on-duty patient detail screen for the clicked row of the activity's patientList.
 */
class PatientItemClickListener implements PatientListActivity.ItemClickListener {

    private final PatientListActivity activity;

    PatientItemClickListener(PatientListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int postion) {
        //病人列表点击条目进入
        Intent intent = new Intent(activity, OnDutyPatientInfoActivity.class);
        // postion must be a valid index into activity.patientList, or get() throws
        // IndexOutOfBoundsException. The extra key names must match the ones the receiving screen
        // reads.
        intent.putExtra("patHead", activity.patientList.get(postion).getPatientHeadUrl());
        intent.putExtra("patName", activity.patientList.get(postion).getVisitName());
        intent.putExtra("patSex", activity.patientList.get(postion).getVisitSexStr());
        intent.putExtra("patAge", activity.patientList.get(postion).getVisitAge());
        intent.putExtra("docName", activity.patientList.get(postion).getDoctorName());
        intent.putExtra("docTitle", activity.patientList.get(postion).getDocTitle());
        intent.putExtra("docMobile", activity.patientList.get(postion).getDoctorMobile());
        intent.putExtra("lastInquiryTime", activity.patientList.get(postion).getCreateTime());
        intent.putExtra("isReply", activity.patientList.get(postion).getIsReply());
        intent.putExtra("patMobile", activity.patientList.get(postion).getPatientMobile());
        intent.putExtra("visitId", activity.patientList.get(postion).getVisitId());
        activity.startActivity(intent);
    }
}
