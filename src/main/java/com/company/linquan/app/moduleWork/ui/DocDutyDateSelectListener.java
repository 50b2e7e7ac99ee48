/*
 * Receives a date range from the app's DatePickerDialog, writes it into WorkDocDutyActivity's
 * startDate, endDate and range label, then asks the activity's presenter to reload duties for that
 * range.
 */
package com.company.linquan.app.moduleWork.ui;

import android.widget.DatePicker;

import com.company.linquan.app.util.DatePickerDialog;

/**
 * Turns the picked date range into "yyyy-MM-dd" strings and reloads the doctor's duty list.
 */
class DocDutyDateSelectListener implements DatePickerDialog.DateRangeSelectListener {

    private final WorkDocDutyActivity activity;

    DocDutyDateSelectListener(WorkDocDutyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateRangeSelected(DatePicker startDatePicker, int startYear, int startMonth, int startDay, DatePicker endDatePicker, int endYear, int endMonth, int endDay) {
        // The picker's month is zero-based, hence the +1. For example, month 0 and day 5 format as
        // "01" and "05".
        activity.startDate = String.format("%d-%02d-%02d", startYear, startMonth + 1, startDay);
        activity.endDate = String.format("%d-%02d-%02d", endYear, endMonth + 1, endDay);
        activity.timeText.setText(activity.startDate + "至" + activity.endDate);
        // Runs after both fields are set and passes the new range.
        activity.presenter.loadDutyList(activity.startDate, activity.endDate);
    }
}
