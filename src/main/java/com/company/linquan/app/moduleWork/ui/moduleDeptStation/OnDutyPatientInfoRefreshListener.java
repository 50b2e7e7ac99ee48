/*
 * On pull-to-refresh, resets the activity's pageIndex to 1. It then asks the presenter for the
 * first page of whichever list recordType selects, using the activity's visitId.
 */
package com.company.linquan.app.moduleWork.ui.moduleDeptStation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class OnDutyPatientInfoRefreshListener implements SwipeRefreshLayout.OnRefreshListener{
    final OnDutyPatientInfoActivity activity;

    OnDutyPatientInfoRefreshListener(OnDutyPatientInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        //刷新的时候，把页码设为第一页
        activity.pageIndex = 1;
        // The page is sent as a string, so the first page goes out as "1". A recordType outside 1
        // to 3 still resets the page but loads nothing.
        switch (activity.recordType) {
            case 1:
                activity.presenter.loadVisitRecords(activity.visitId, activity.pageIndex+"");
                break;
            case 2:
                activity.presenter.loadRecipeRecords(activity.visitId, activity.pageIndex+"");
                break;
            case 3:
                activity.presenter.loadInquiryRecords(activity.visitId, activity.pageIndex+"");
                break;
        }
    }
}
