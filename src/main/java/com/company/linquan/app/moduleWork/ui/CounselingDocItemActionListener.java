/*
 * Opens the doctor info screen for a tapped row of the counseling search list. It reads the doctor
 * at the tapped position from the activity's doctorList and copies its fields into intent extras.
 * It also records that doctor's id in the shared VisitInfomation instance before starting the new
 * screen.
 */
package com.company.linquan.app.moduleWork.ui;

import android.content.Intent;
import android.view.View;

import com.netease.nim.uikit.visitinfo.VisitInfomation;

class CounselingDocItemActionListener implements WorkCounselingSearchActivity.CounselingDocItemClickListener {

    private final WorkCounselingSearchActivity activity;

    CounselingDocItemActionListener(WorkCounselingSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent();
        intent.setClass(activity, CounselingDocInfoActivity.class);
        intent.putExtra("docHead", activity.doctorList.get(position).getHeadurl());
        intent.putExtra("docName", activity.doctorList.get(position).getMyname());
        intent.putExtra("docTitle", activity.doctorList.get(position).getAcademicTitleName());
        intent.putExtra("docDept", activity.doctorList.get(position).getDepartmentName());
        intent.putExtra("docHos", activity.doctorList.get(position).getHospitalName());
        intent.putExtra("docWyyID", activity.doctorList.get(position).getWyyID());
        intent.putExtra("docID", activity.doctorList.get(position).getId());
        // Tells the opened screen which screen launched it.
        intent.putExtra("activity", "WorkCounselingSearchActivity");
        // Set before startActivity, so the shared instance already holds this doctor's id when the
        // new screen starts.
        VisitInfomation.getInstance().setToDocID(activity.doctorList.get(position).getId());
        activity.startActivity(intent);

    }
}
