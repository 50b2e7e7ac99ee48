/*
 * Defines view callbacks that receive an ArrayList of PatientBean items and an ArrayList of
 * DutyDateBean items.
 */
package com.company.linquan.app.callback;

import com.company.linquan.app.bean.DutyDateBean;
import com.company.linquan.app.bean.PatientBean;
import com.company.linquan.app.base.BaseView;

import java.util.ArrayList;

public interface DutyPatientView extends BaseView {
    void showPatients(ArrayList<PatientBean> list);

    void showDutyDates(ArrayList<DutyDateBean> list);
}
