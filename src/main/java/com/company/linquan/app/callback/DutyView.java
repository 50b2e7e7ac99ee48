/*
 * View callback extending BaseView that takes duty doctors and duty dates as separate lists, and
 * also has a reload method with no arguments.
 */
package com.company.linquan.app.callback;

import com.company.linquan.app.base.BaseView;
import com.company.linquan.app.bean.DoctorBean;
import com.company.linquan.app.bean.DutyDateBean;

import java.util.ArrayList;

public interface DutyView extends BaseView {

    void showDutyDoctors(ArrayList<DoctorBean> list);

    void showDutyDates(ArrayList<DutyDateBean> list);

    void reload();
}
