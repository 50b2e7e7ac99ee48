/*
 * Pull-to-refresh handler that resets listPageNo, a counter separate from pageNo, to 1. It then
 * calls presenter.loadInquiryEvaluation with "1" and that page.
 */
package com.company.linquan.app.moduleWork.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class WorkPictureReloadListener implements SwipeRefreshLayout.OnRefreshListener {

    private final WorkPictureActivity activity;

    WorkPictureReloadListener(WorkPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.listPageNo = 1;
        activity.presenter.loadInquiryEvaluation("1", activity.listPageNo);

    }
}
