/*
 * Loads the next page of the doctor-binding list when scrolling stops near the end. onScrolled
 * records whether the latest vertical delta was positive. onScrollStateChanged, once the list is
 * idle and one of the last two items is visible, increments page and calls getData. The flag stops
 * a settle at the end that follows zero or negative movement from loading another page.
 */
package com.company.linquan.app.moduleWork.ui.moduleDeptStation;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class DocBindScrollListener extends RecyclerView.OnScrollListener{
    //用来标记是否正在向最后一个滑动，既是否向下滑动
    boolean scrolledDown = false;

    private final DocBindActivity activity;

    DocBindScrollListener(DocBindActivity activity){
        this.activity= activity;
    }


    @Override
    public void onScrollStateChanged( RecyclerView recyclerView,  int newState)
    {
        super.onScrollStateChanged(recyclerView, newState);

        // The cast needs the RecyclerView to use a LinearLayoutManager; any other manager makes it
        // throw ClassCastException.
        LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();//这里用线性显示 类似于listview

        // All three checks must hold. For example, with getItemCount() at 20, loading starts once
        // findLastVisibleItemPosition() is 18 or more.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount()-2 && scrolledDown) {
            this.activity.page++;//加载更多功能的代码

            this.activity.getData();
        }

    }

    @Override
    public void onScrolled( RecyclerView recyclerView, int dx, int dy)
    {
        super.onScrolled(recyclerView, dx, dy);

        // Each call overwrites the flag, so only the last scroll step before the list goes idle
        // decides whether a page loads.
        if (dy > 0)
        {
        /* 大于0表示正在向上滑动 */


            scrolledDown = true;

        }
        else
        {
        /* 小于等于0表示停止或向下滑动 */
            scrolledDown = false;
        }
    }
}
