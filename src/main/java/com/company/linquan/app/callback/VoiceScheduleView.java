/*
 * The phone and video screen: the day-by-day schedule and the bookings, each delivered as a whole
 * list.
 */
package com.company.linquan.app.callback;

import com.company.linquan.app.base.BaseView;
import com.company.linquan.app.bean.VoiceRecordTitleBean;
import com.company.linquan.app.bean.VoiceScheduleBean;

import java.util.ArrayList;

public interface VoiceScheduleView extends BaseView {

    void showSchedule(ArrayList<VoiceScheduleBean> list);

    void showRecords(ArrayList<VoiceRecordTitleBean> list);
}
