/*
 * Pull-to-refresh handler: it resets pageIndex to 1 before calling getData, so reloadAdviceList
 * replaces the shown list instead of appending the first page again.
 */
package com.company.linquan.app.moduleWork.ui.moduleAddDocAdvice;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class DocAdviceRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        final DocAdviceListActivity activity;

    DocAdviceRefreshListener(DocAdviceListActivity activity){this.activity=activity;}
        @Override
        public void onRefresh() {
            activity.pageIndex=1;
            activity.getData();
        }
    }
