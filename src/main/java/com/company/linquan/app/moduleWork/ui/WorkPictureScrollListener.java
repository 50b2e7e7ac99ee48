/*
 * Loads the next page through getData when scrolling stops near the end of the list after a
 * downward scroll. It shares pageNo with the refresh handler, which resets it to 1.
 */
package com.company.linquan.app.moduleWork.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class WorkPictureScrollListener extends RecyclerView.OnScrollListener {

    private final WorkPictureActivity activity;
    /**
     * Set by the direction of the most recent onScrolled call; a load starts only while it is
     * true.
     */
    boolean scrolledDown = false;

    WorkPictureScrollListener(WorkPictureActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // On idle, near the end means the last visible row is one of the final two; with 10 rows,
        // position 8 or 9 counts.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            //底部了
            if (layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 2 && scrolledDown) {

                activity.pageNo += 1;
                activity.getData();
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (dy > 0) {  //向下滚动
            scrolledDown = true;
        } else { //向上滚动
            scrolledDown = false;
        }
    }
}
