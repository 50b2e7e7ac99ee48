/*
 * Applies a date chosen in the picker to the start or end bound of the operation history screen.
 * The value of activity.datePickMode decides which bound is set; the matching label is updated and
 * the list reloads through the presenter with the current bounds and filter.
 */
package com.company.linquan.app.moduleWork.ui;

import java.text.SimpleDateFormat;
import java.util.Date;

class OperationDatePickListener implements com.codbking.widget.OnSureLisener {

    private final OperationHistoryActivity activity;

    OperationDatePickListener(OperationHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSure(Date date) {
        // Formats the date as year-month-day text, which is both shown and sent to loadData.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String dateStr = simpleDateFormat.format(date);
        if (activity.datePickMode == 1) {
            activity.startDateValue = date;
            activity.startDate = dateStr;
            activity.startDateView.setText(activity.startDate);
            activity.presenter.loadData("1", "", activity.startDate, activity.endDate, activity.filterState, "");
        }
        if (activity.datePickMode == 2) {
            activity.endDateValue = date;
            // An end date earlier than the start date is refused with a toast. endDateValue
            // already holds the new date, but endDate and its label keep their old values.
            if (activity.startDateValue.after(activity.endDateValue)) {
                activity.showToast("开始时间不能大于结束时间");
                return;
            }
            activity.endDate = dateStr;
            activity.endDateView.setText(activity.endDate);
            activity.presenter.loadData("1", "", activity.startDate, activity.endDate, activity.filterState, "");
        }
    }
}
