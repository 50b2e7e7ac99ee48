/*
 * Opens OnDutyPatientInfoActivity for a tapped patient row, copying that patient's fields into
 * intent extras.
 */
package com.company.linquan.app.moduleWork.ui.moduleDeptStation;

import android.content.Intent;
import android.view.View;

class PatientItemClickListener implements PatientManageActivity.OnItemClickListener {
    final PatientManageActivity activity;

    PatientItemClickListener(PatientManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int postion, int type) {
        Intent intent = new Intent(activity, OnDutyPatientInfoActivity.class);
        intent.putExtra("patHead", activity.patients.get(postion).getPatientHeadUrl());
        intent.putExtra("patName", activity.patients.get(postion).getVisitName());
        intent.putExtra("patSex", activity.patients.get(postion).getVisitSexStr());
        intent.putExtra("patAge", activity.patients.get(postion).getVisitAge());
        intent.putExtra("docName", activity.patients.get(postion).getDoctorName());
        intent.putExtra("docTitle", activity.patients.get(postion).getDocTitle());
        intent.putExtra("docMobile", activity.patients.get(postion).getDoctorMobile());
        intent.putExtra("lastInquiryTime", activity.patients.get(postion).getCreateTime());
        intent.putExtra("isReply", activity.patients.get(postion).getIsReply());
        intent.putExtra("patMobile", activity.patients.get(postion).getPatientMobile());
        intent.putExtra("visitId", activity.patients.get(postion).getVisitId());
        activity.startActivity(intent);
    }
}
