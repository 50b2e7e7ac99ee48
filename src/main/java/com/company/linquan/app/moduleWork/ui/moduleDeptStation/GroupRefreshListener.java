/*
 * Pull-to-refresh handler for the group list: each pull asks the presenter for the disease groups
 * again, and showPatientGroupDiseases stops the spinner when they arrive.
 */
package com.company.linquan.app.moduleWork.ui.moduleDeptStation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class GroupRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final PatientManageActivity activity;

    GroupRefreshListener(PatientManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.presenter.getPatientGroupDiseases();
    }
}
