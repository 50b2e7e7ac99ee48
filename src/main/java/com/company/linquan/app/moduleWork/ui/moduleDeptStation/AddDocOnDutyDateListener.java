/*
 * Receives date-change callbacks from a date widget for an AddDocOnDutyActivity, which it keeps in
 * its one field; onChanged leaves that activity unchanged.
 */
package com.company.linquan.app.moduleWork.ui.moduleDeptStation;

import java.util.Date;

import com.company.linquan.app.util.widget.DateChangeCallback;

class AddDocOnDutyDateListener implements DateChangeCallback {
    final AddDocOnDutyActivity activity;

    AddDocOnDutyDateListener(AddDocOnDutyActivity addDocOnDutyActivity) {
        activity = addDocOnDutyActivity;
    }

    @Override
    public void onChanged(Date date) {
    }
}
