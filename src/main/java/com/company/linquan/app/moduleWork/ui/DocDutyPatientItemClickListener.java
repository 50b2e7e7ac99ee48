/*
 * Opens the patient info screen for a tapped patient on the duty screen. It reads the patient at
 * the tapped position from activity.patients and passes the ids, a display label and, where
 * present, a phone number and avatar url as extras. The clickId argument is not read, so every
 * clickable part of a row leads to the same screen.
 */
package com.company.linquan.app.moduleWork.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

class DocDutyPatientItemClickListener implements WorkDocDutyActivity.OnItemClickListener {

    private final WorkDocDutyActivity activity;

    DocDutyPatientItemClickListener(WorkDocDutyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position, int clickId) {
        Intent intent = new Intent();
        intent.setClass(activity, PatientInfoActivity.class);
        intent.putExtra("accountName", activity.patients.get(position).getAccountName());
        intent.putExtra("visitId", activity.patients.get(position).getVisitID());
        intent.putExtra("patientId", activity.patients.get(position).getPatientID());
        // Builds the label as name, sex and age. Sex "1" gives 男 and any other value, null
        // included, gives 女; for example, a 30-year-old with sex "1" appears as the name followed
        // by " 男 30岁".
        intent.putExtra("name", activity.patients.get(position).getVisitName() + " " + ("1".equals(activity.patients.get(position).getVisitSex()) ? "男" : "女") + " " + activity.patients.get(position).getVisitAge() + "岁");
        // Only an empty string skips a visit extra, so a null visit value is still put. A null or
        // empty patient value is skipped, so it never overwrites the visit value.
        if (!"".equals(activity.patients.get(position).getVisitMobile())) {
            intent.putExtra("mobile", activity.patients.get(position).getVisitMobile());
        }
        if (!TextUtils.isEmpty(activity.patients.get(position).getPatientMobile())) {
            intent.putExtra("mobile", activity.patients.get(position).getPatientMobile());
        }
        if (!"".equals(activity.patients.get(position).getVisitHeadUrl())) {
            intent.putExtra("url", activity.patients.get(position).getVisitHeadUrl());
        }
        if (!TextUtils.isEmpty(activity.patients.get(position).getPatientHeadUrl())) {
            intent.putExtra("url", activity.patients.get(position).getPatientHeadUrl());
        }
        activity.startActivity(intent);
    }
}
