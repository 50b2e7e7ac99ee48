package com.company.linquan.app.moduleWork.ui.moduleDeptStation;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import com.codbking.widget.OnSureLisener;

/**
 * Applies a confirmed time to the start (timeType 1) or the end (timeType 2). The end branch
 * needs startTime set first.
 */
class AddDocOnDutySureListener implements OnSureLisener {
    final AddDocOnDutyActivity activity;

    AddDocOnDutySureListener(AddDocOnDutyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSure(Date date) {
        // The first 10 characters of this format are the yyyy-MM-dd day, used below to compare
        // days.
        String dateString = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
        Calendar.getInstance().setTime(date);
        if (activity.timeType == 1) {
            activity.startDate = date;
            activity.startTime = dateString;
            activity.startTimeView.setText(activity.startTime);
        }
        if (activity.timeType == 2) {
            activity.startTime.substring(0, 10);
            // The end must be on the start's day and differ from it to the minute, or it is not kept.
            if (!activity.startTime.substring(0, 10).equals(dateString.substring(0, 10))) {
                activity.showToast("请选择同一天的时间");
            } else if (activity.startTime.equals(dateString)) {
                activity.showToast("结束时间不能和开始时间相同");
            } else {
                activity.endTime = dateString;
                activity.endDate = date;
                activity.endTimeView.setText(activity.endTime);
            }
        }
    }
}
