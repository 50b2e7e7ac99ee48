package com.company.linquan.app.moduleCenter.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Loads the next income page when a downward scroll stops near the end of the list.
 */
class AccountProfitScrollListener extends RecyclerView.OnScrollListener {

    private final AccountActivity activity;
    private boolean scrolledDown = false;

    AccountProfitScrollListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (newState == RecyclerView.SCROLL_STATE_IDLE && scrolledDown
                && layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 2) {
            activity.profitPage += 1;
            activity.loadProfits();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        scrolledDown = dy > 0;
    }
}
