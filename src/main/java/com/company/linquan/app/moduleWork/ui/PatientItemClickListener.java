/*
 * Opens the on-duty patient detail screen for a tapped row of PatientListActivity, passing the
 * patient's and doctor's fields as string-keyed intent extras. The row position indexes
 * activity.patientList directly, so the adapter rows must stay in the same order as that list.
 */
package com.company.linquan.app.moduleWork.ui;

import android.content.Intent;
import android.view.View;

import com.company.linquan.app.moduleWork.ui.moduleDeptStation.OnDutyPatientInfoActivity;

class PatientItemClickListener implements PatientListActivity.ItemClickListener {

    private final PatientListActivity activity;

    PatientItemClickListener(PatientListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        //病人列表点击条目进入
        Intent intent = new Intent(activity, OnDutyPatientInfoActivity.class);
        // position must be a valid index into activity.patientList, or get() throws
        // IndexOutOfBoundsException. The extra key names must match the ones the receiving screen
        // reads.
        intent.putExtra("patHead", activity.patientList.get(position).getPatientHeadUrl());
        // Each extra reads the same list element again, so the list must not change while this
        // method runs.
        intent.putExtra("patName", activity.patientList.get(position).getVisitName());
        intent.putExtra("patSex", activity.patientList.get(position).getVisitSexStr());
        intent.putExtra("patAge", activity.patientList.get(position).getVisitAge());
        intent.putExtra("docName", activity.patientList.get(position).getDoctorName());
        intent.putExtra("docTitle", activity.patientList.get(position).getDocTitle());
        intent.putExtra("docMobile", activity.patientList.get(position).getDoctorMobile());
        // The extra named lastInquiryTime carries the record's createTime.
        intent.putExtra("lastInquiryTime", activity.patientList.get(position).getCreateTime());
        intent.putExtra("isReply", activity.patientList.get(position).getIsReply());
        intent.putExtra("patMobile", activity.patientList.get(position).getPatientMobile());
        // visitId is the extra that identifies the visit record on the detail screen.
        intent.putExtra("visitId", activity.patientList.get(position).getVisitId());
        // The detail screen starts without asking for a result, so nothing comes back to the list.
        activity.startActivity(intent);
    }
}
