/*
 * Applies a day picked in a date picker to OnDutyInfoActivity as the start or end of its date
 * range, then reloads the list from page 1. A start date is always accepted. An end date before
 * the stored start date is refused with a toast and no reload.
 */
package com.company.linquan.app.moduleWork.ui.moduleDeptStation;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

class OnDutyDatePickListener implements com.codbking.widget.OnSureLisener {
   final OnDutyInfoActivity activity;

   OnDutyDatePickListener(OnDutyInfoActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onSure(Date date) {
      // Formats to day precision only, such as "yyyy-MM-dd"; startDate and endDate keep the full
      // Date that was picked.
      String dateString = (new SimpleDateFormat("yyyy-MM-dd")).format(date);
      Calendar calendar = Calendar.getInstance();
      calendar.setTime(date);
      // Reset before either branch, so it also happens when an end date is then refused.
      this.activity.pageNum = 1;
      // selectType 1 picks the start date, 2 the end date
      if(this.activity.selectType == 1) {
         this.activity.startDate = date;
         this.activity.startTime = dateString;
         this.activity.startTimeView.setText(this.activity.startTime);
         this.activity.getData();
      }

      if(this.activity.selectType == 2) {
         // Stored before the range check, so a refused end date still replaces endDate while
         // endTime and its text keep the previous value.
         this.activity.endDate = date;
         if(this.activity.startDate != null && this.activity.startDate.after(this.activity.endDate)) {
            this.activity.showToast("开始时间不能大于结束时间");
            return;
         }

         this.activity.endTime = dateString;
         this.activity.endTimeView.setText(this.activity.endTime);
         this.activity.getData();
      }

   }
}
