/*
 * Date-change callback bound to the operation history screen, holding that activity for use when a
 * date changes.
 */
package com.company.linquan.app.moduleWork.ui;

import java.util.Date;

class OperationDateChangeListener implements com.company.linquan.app.util.widget.DateChangeCallback {

    private final OperationHistoryActivity activity;

    OperationDateChangeListener(OperationHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Date date) {

    }
}
