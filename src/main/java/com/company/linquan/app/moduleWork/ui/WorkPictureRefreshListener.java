/*
 * Pull-to-refresh handler that resets pageNo to 1 and calls getData on the picture work screen,
 * restarting from the first page.
 */
package com.company.linquan.app.moduleWork.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class WorkPictureRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final WorkPictureActivity activity;

    WorkPictureRefreshListener(WorkPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageNo = 1;
        activity.getData();
    }
}
