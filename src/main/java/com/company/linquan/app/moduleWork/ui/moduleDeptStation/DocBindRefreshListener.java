/*
 * On pull-to-refresh of the doctor-binding list, sets page back to 1 and calls getData, so the
 * reload asks for the first page rather than the page reached by scrolling.
 */
package com.company.linquan.app.moduleWork.ui.moduleDeptStation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class DocBindRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final DocBindActivity activity;

    DocBindRefreshListener(DocBindActivity activity){
        this.activity= activity;
    }

    @Override
    public void onRefresh() {
        this.activity.page=1;
        this.activity.getData();
    }
}
