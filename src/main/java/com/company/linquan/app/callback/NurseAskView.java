/*
 * A presenter hands each list over whole in one call, after BaseView's dialog has wrapped the
 * request.
 */
package com.company.linquan.app.callback;

import com.company.linquan.app.base.BaseView;
import com.company.linquan.app.bean.NurseAskScheduleBean;
import com.company.linquan.app.bean.NurseServeBean;
import com.company.linquan.app.bean.PictureEvaluateBean;

import java.util.ArrayList;

/**
 * The nurse's schedules, consultation status, records and evaluations; reload() after a change.
 */
public interface NurseAskView extends BaseView {

    void showSchedules(ArrayList<NurseAskScheduleBean> list);

    /**
     * Receives a status value together with its name, so the screen need not map one to the other.
     */
    void showStatus(String status, String statusName);

    void showRecords(ArrayList<NurseServeBean> list);

    void showEvaluations(ArrayList<PictureEvaluateBean> list);

    void reload();
}
