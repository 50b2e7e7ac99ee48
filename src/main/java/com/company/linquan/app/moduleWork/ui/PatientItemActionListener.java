/*
 * Opens the patient info screen for a tapped row of the patient list. It reads the patient at that
 * position from activity.patientList and passes the ids, a display label and, where present, a
 * phone number and avatar url as extras. The extras use the same keys and rules as those sent from
 * the duty screen, so PatientInfoActivity gets the same data from both lists.
 */
package com.company.linquan.app.moduleWork.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

class PatientItemActionListener implements WorkPatientActivity.PatientItemClickListener {

    private final WorkPatientActivity activity;

    PatientItemActionListener(WorkPatientActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent();
        intent.setClass(activity, PatientInfoActivity.class);
        intent.putExtra("accountName", activity.patientList.get(position).getAccountName());
        intent.putExtra("visitId", activity.patientList.get(position).getVisitID());
        intent.putExtra("patientId", activity.patientList.get(position).getPatientID());
        // Builds the label as name, sex and age. Sex "1" gives 男 and any other value, null
        // included, gives 女; for example, a 30-year-old with sex "1" appears as the name followed
        // by " 男 30岁".
        intent.putExtra("name", activity.patientList.get(position).getVisitName() + " " + ("1".equals(activity.patientList.get(position).getVisitSex()) ? "男" : "女") + " " + activity.patientList.get(position).getVisitAge() + "岁");
        // Only an empty string skips a visit extra, so a null visit value is still put. A null or
        // empty patient value is skipped, so it never overwrites the visit value.
        if (!"".equals(activity.patientList.get(position).getVisitMobile())) {
            intent.putExtra("mobile", activity.patientList.get(position).getVisitMobile());
        }
        if (!TextUtils.isEmpty(activity.patientList.get(position).getPatientMobile())) {
            intent.putExtra("mobile", activity.patientList.get(position).getPatientMobile());
        }
        if (!"".equals(activity.patientList.get(position).getVisitHeadUrl())) {
            intent.putExtra("url", activity.patientList.get(position).getVisitHeadUrl());
        }
        if (!TextUtils.isEmpty(activity.patientList.get(position).getPatientHeadUrl())) {
            intent.putExtra("url", activity.patientList.get(position).getPatientHeadUrl());
        }
        activity.startActivity(intent);
    }
}
