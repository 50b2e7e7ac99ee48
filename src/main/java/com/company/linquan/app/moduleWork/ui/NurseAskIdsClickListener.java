/*
 * On click, joins the ids of the activity's nurse schedule list into one comma-separated string
 * and hands it to the activity's presenter to submit.
 */
package com.company.linquan.app.moduleWork.ui;

import android.view.View;

import com.company.linquan.app.bean.NurseAskScheduleBean;

class NurseAskIdsClickListener implements View.OnClickListener {

    private final WorkNurseAskActivity activity;

    NurseAskIdsClickListener(WorkNurseAskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String ids = "";
        for (NurseAskScheduleBean bean : activity.scheduleList) {
            // A separator goes after every id except the one at the final index: ids 3, 7, 9 give
            // "3,7,9", and an empty list gives "".
            if (activity.scheduleList.size() - 1 == activity.scheduleList.indexOf(bean)) {
                //最后一个id
                ids += bean.getId();
            } else {
                ids += bean.getId() + ",";
            }
        }
        activity.presenter.submitScheduleIds(ids);
    }
}
