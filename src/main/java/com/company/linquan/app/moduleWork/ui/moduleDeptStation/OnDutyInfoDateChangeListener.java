/*
 * Acts as OnDutyInfoActivity's DateChangeCallback, but onChanged is empty, so reported date
 * changes do nothing.
 */
package com.company.linquan.app.moduleWork.ui.moduleDeptStation;

import com.company.linquan.app.util.widget.DateChangeCallback;

import java.util.Date;

class OnDutyInfoDateChangeListener implements DateChangeCallback {
   final OnDutyInfoActivity activity;

   OnDutyInfoDateChangeListener(OnDutyInfoActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onChanged(Date date) {
   }
}
