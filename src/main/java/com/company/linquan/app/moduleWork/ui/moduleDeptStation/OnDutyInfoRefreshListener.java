/*
 * On pull-to-refresh of the on-duty info list, sets pageNum back to 1 and calls getData, so the
 * reload asks for the first page rather than the page reached by scrolling.
 */
package com.company.linquan.app.moduleWork.ui.moduleDeptStation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class OnDutyInfoRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final OnDutyInfoActivity activity;

    OnDutyInfoRefreshListener(OnDutyInfoActivity activity){
        this.activity= activity;
    }

    @Override
    public void onRefresh() {
        this.activity.pageNum=1;
        this.activity.getData();
    }
}
