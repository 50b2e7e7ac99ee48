package com.company.linquan.app.moduleWork.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Loads the next page of private doctor records when a downward scroll stops near the end of the list.
 */
class SettingPrivateScrollListener extends RecyclerView.OnScrollListener {

    private final SettingPrivateActivity activity;
    private boolean scrolledDown = false;

    SettingPrivateScrollListener(SettingPrivateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (newState == RecyclerView.SCROLL_STATE_IDLE && scrolledDown
                && layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 2) {
            activity.pageNo += 1;
            activity.getData();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        scrolledDown = dy > 0;
    }
}
