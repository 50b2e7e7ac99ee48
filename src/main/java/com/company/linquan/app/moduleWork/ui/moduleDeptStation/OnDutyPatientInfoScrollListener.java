/*
 * Loads the next page of OnDutyPatientInfoActivity's current list when scrolling stops near the
 * end after a downward move. onScrolled records the direction of the latest scroll step, and
 * onScrollStateChanged reads it when the list goes idle.
 */
package com.company.linquan.app.moduleWork.ui.moduleDeptStation;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class OnDutyPatientInfoScrollListener extends RecyclerView.OnScrollListener {
    final OnDutyPatientInfoActivity activity;

    OnDutyPatientInfoScrollListener(OnDutyPatientInfoActivity activity) {
        this.activity = activity;
    }

    boolean scrolledDown = false;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The list must use a LinearLayoutManager, or this cast throws ClassCastException.
        LinearLayoutManager linearLayoutManager =
                (LinearLayoutManager)recyclerView.getLayoutManager();

        //当RecycleView已经停止滚动，当前滚动到的RecycleView子项的position+2不小于加载到RecycleView中的子项的总内容数，
        // 并且上一次是向下滚动，才进行处理
        if ( RecyclerView.SCROLL_STATE_IDLE == newState && linearLayoutManager.findLastVisibleItemPosition() >= linearLayoutManager.getItemCount()-2 && scrolledDown ) {
            // pageIndex rises before the request is made. With 20 items loaded and the last
            // visible position at 18, 18 >= 20 - 2 holds, so page 2 is requested if the current
            // page was 1.
            activity.pageIndex ++;
            switch (activity.recordType) {
                case 1:
                    activity.presenter.loadVisitRecords(activity.visitId, activity.pageIndex+"");
                    break;
                case 2:
                    activity.presenter.loadRecipeRecords(activity.visitId, activity.pageIndex+"");
                    break;
                case 3:
                    activity.presenter.loadInquiryRecords(activity.visitId, activity.pageIndex+"");
                    break;
            }
        }
    }
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        //dy 上下滑动区别，如果y方向的距离大于0，则让scrolledDown 设为真
        //主要用于向下滑动监听状态的设置
        if (dy > 0) {
            // A zero or upward step clears the flag, so a final upward move near the bottom does
            // not load another page.
            scrolledDown = true;
        }else{
            scrolledDown = false;
        }
    }
}
