/*
 * Opens OnDutyPatientInfoActivity for a tapped patient. The extras combine that patient's fields,
 * taken from patientList at position, with the screen's doctor fields.
 */
package com.company.linquan.app.moduleWork.ui.moduleDeptStation;

import android.content.Intent;
import android.view.View;

class PatientListOfDocItemClickListener implements PatientListOfDocActivity.OnPatientClickListener{
    final PatientListOfDocActivity activity;

    PatientListOfDocItemClickListener(PatientListOfDocActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, int position) {
        Intent intent = new Intent(activity, OnDutyPatientInfoActivity.class);
        intent.putExtra("patHead", activity.patientList.get(position).getPatientHeadUrl());
        intent.putExtra("patName", activity.patientList.get(position).getVisitName());
        intent.putExtra("patSex", activity.patientList.get(position).getVisitSexStr());
        intent.putExtra("patAge", activity.patientList.get(position).getVisitAge());

        // The doctor fields come from activity.doctor and are the same for every row, so doctor
        // must be set before any row is tapped.
        intent.putExtra("docName", activity.doctor.getDoctorName());
        intent.putExtra("docTitle", activity.doctor.getDocTitle());
        intent.putExtra("docMobile", activity.doctor.getDoctorMobile());

        intent.putExtra("lastInquiryTime", activity.patientList.get(position).getCreateTime());
        intent.putExtra("isReply", activity.patientList.get(position).getIsReply());
        intent.putExtra("patMobile", activity.patientList.get(position).getPatientMobile());
        intent.putExtra("visitId", activity.patientList.get(position).getVisitId());
        activity.startActivity(intent);
    }
}
