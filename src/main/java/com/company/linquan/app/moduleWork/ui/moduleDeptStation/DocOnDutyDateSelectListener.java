/*
 * Stores a chosen date range on DocOnDutyActivity as zero-padded year-month-day strings, shows it
 * as "start至end", sets statusMode to 1, and asks the presenter for the duty list in that range.
 */
package com.company.linquan.app.moduleWork.ui.moduleDeptStation;

import android.widget.DatePicker;

import com.company.linquan.app.util.DatePickerDialog;

class DocOnDutyDateSelectListener implements DatePickerDialog.DateRangeSelectListener {

    private final DocOnDutyActivity activity;

    DocOnDutyDateSelectListener(DocOnDutyActivity activity){
        this.activity= activity;
    }

    @Override
    public void onDateRangeSelected(DatePicker startDatePicker, int startYear, int startMonth, int startDay, DatePicker endDatePicker, int endYear, int endMonth, int endDay) {
        // The picker's months are zero-based, hence the +1. For example, startMonth 0 and startDay
        // 5 become "-01-05" after the year.
        this.activity.startDate = String.format("%d-%02d-%02d", startYear, startMonth + 1, startDay);
        this.activity.endDate = String.format("%d-%02d-%02d", endYear, endMonth + 1, endDay);
        this.activity.dateRangeText.setText(this.activity.startDate + "至" + this.activity.endDate);
        this.activity.statusMode=1;
        this.activity.presenter.loadDutyList(this.activity.startDate,this.activity.endDate);
    }
}
