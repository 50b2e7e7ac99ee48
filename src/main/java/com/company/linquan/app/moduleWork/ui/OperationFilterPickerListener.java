/*
 * Turns the option picked in the state filter into a state code on the history screen, shows the
 * picked label and reloads the list with that code.
 */
package com.company.linquan.app.moduleWork.ui;

import android.view.View;

class OperationFilterPickerListener implements com.bigkoo.pickerview.listener.OnOptionsSelectListener {

    private final OperationHistoryActivity activity;

    OperationFilterPickerListener(OperationHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        String val = activity.filterOptions.get(options1);

        // Maps each known label to a code: 已预约 sets filterState to "2" and 全部 sets it to an empty
        // string. Any other label is used as the code itself.
        switch (val){
            case "全部":
                activity.filterState = "";
                break;
            case "待审核":
                activity.filterState = "1";
                break;
            case "已预约":
                activity.filterState = "2";
                break;
            case "已取消":
                activity.filterState = "3";
                break;
            case "已拒绝":
                activity.filterState = "4";
                break;
            default:
                activity.filterState =activity.filterOptions.get(options1);
        }

        activity.filterView.setText(activity.filterOptions.get(options1));
        activity.presenter.loadData("1", "", activity.startDate, activity.endDate, activity.filterState, "");
    }
}
