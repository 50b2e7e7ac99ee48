/*
 * Loads the next page of the doctor's-order list when a downward scroll comes to rest near the
 * end. onScrolled records the direction of the latest movement in scrollingDown.
 * onScrollStateChanged checks that flag together with the last visible position once scrolling
 * stops, and the refreshed page number reaches reloadAdviceList, which appends.
 */
package com.company.linquan.app.moduleWork.ui.moduleAddDocAdvice;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class DocAdviceScrollListener extends RecyclerView.OnScrollListener {
        final DocAdviceListActivity activity;

        /**
         * Only the most recent onScrolled call counts: a dy of zero or an upward movement clears
         * it.
         */
        boolean scrollingDown = false;

        DocAdviceScrollListener(DocAdviceListActivity activity){this.activity=activity;}

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // The cast relies on DocAdviceListActivity.initView having given the RecyclerView a
            // LinearLayoutManager.
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            //向下滑动停止且接近列表末尾时加载下一页
            if (newState == RecyclerView.SCROLL_STATE_IDLE && linearLayoutManager.findLastVisibleItemPosition() >= linearLayoutManager.getItemCount() - 2 && scrollingDown) {
                // pageIndex is raised before getData so the next page is requested. With
                // getItemCount() at 20, findLastVisibleItemPosition() must reach 18.
                activity.pageIndex++;
                activity.getData();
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
