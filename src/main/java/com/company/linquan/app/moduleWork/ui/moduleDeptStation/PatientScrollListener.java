/*
 * Triggers loading of the next patient page. onScrolled records whether the latest scroll moved
 * down. When scrolling settles with one of the last two rows visible after a downward move, the
 * activity's pageIndex is raised and that page of the current queryType is requested.
 */
package com.company.linquan.app.moduleWork.ui.moduleDeptStation;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class PatientScrollListener extends RecyclerView.OnScrollListener {
    final PatientManageActivity activity;
    /**
     * True when the latest onScrolled had dy > 0. A zero or upward move clears it, so settling
     * after scrolling up never loads a page.
     */
    boolean scrollingDown = false;

    PatientScrollListener(PatientManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // load the next page once scrolling stops near the end of the list
        if (newState == RecyclerView.SCROLL_STATE_IDLE && linearLayoutManager.findLastVisibleItemPosition() >= linearLayoutManager.getItemCount() - 2 && scrollingDown) {
            // Example: with 20 rows, count - 2 is 18, so a last visible index of 18 or 19
            // qualifies. pageIndex goes up first, so showPatientList sees it above 1 and appends.
            activity.pageIndex++;
            activity.presenter.getPatientList(activity.queryType, "" + activity.pageIndex);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (dy > 0) {
            scrollingDown = true;
        } else {
            scrollingDown = false;
        }
    }
}
