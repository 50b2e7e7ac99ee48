/*
 * Pull-to-refresh handler for the drug unit screen: it resets pageNo to 1 before calling loadData,
 * so the list starts again from the first page.
 */
package com.company.linquan.app.moduleWork.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class SelectDrugEatUnitRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final SelectDrugEatUnitActivity activity;

    SelectDrugEatUnitRefreshListener(SelectDrugEatUnitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageNo = 1;
        activity.loadData();
    }
}
