/*
 * Pull-to-refresh handler for the counseling search screen: it resets pageNo to 1 before calling
 * getData, so the fetch starts from the first page.
 */
package com.company.linquan.app.moduleWork.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class CounselingSearchRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final WorkCounselingSearchActivity activity;

    CounselingSearchRefreshListener(WorkCounselingSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageNo = 1;
        activity.getData();
    }
}
