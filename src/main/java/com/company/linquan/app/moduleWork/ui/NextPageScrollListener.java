/*
 * Remembers whether the latest scroll step moved down and, when scrolling settles, runs the
 * supplied callback if it did and the last visible row is within the final two positions. The
 * RecyclerView must use a LinearLayoutManager, because the cast assumes one.
 */
package com.company.linquan.app.moduleWork.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Loads a list's next page when a downward scroll stops near the end of the list.
 */
public class NextPageScrollListener extends RecyclerView.OnScrollListener {

    private final Runnable nextPage;
    private boolean scrolledDown = false;

    public NextPageScrollListener(Runnable nextPage) {
        this.nextPage = nextPage;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // With 20 items, a last visible position of 18 or 19 triggers the load. Because
        // scrolledDown reflects only the final step, a last upward nudge skips it.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && scrolledDown
                && layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 2) {
            nextPage.run();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Overwritten on every step, including a step where dy is 0, so only the latest movement
        // counts.
        scrolledDown = dy > 0;
    }
}
