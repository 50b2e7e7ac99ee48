/*
 * Pull-to-refresh handler for the patient list. It resets pageIndex to 1 so that showPatientList
 * replaces the list instead of appending, then requests page 1 of the current queryType.
 */
package com.company.linquan.app.moduleWork.ui.moduleDeptStation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class InquiryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final PatientManageActivity activity;

    InquiryRefreshListener(PatientManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageIndex = 1;
        activity.presenter.getPatientList(activity.queryType, "" + activity.pageIndex);
    }
}
