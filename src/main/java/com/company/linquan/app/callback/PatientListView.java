/*
 * Defines one view callback, reloadList, which receives an ArrayList of PatientBean items.
 */
package com.company.linquan.app.callback;

import com.company.linquan.app.bean.PatientBean;
import com.company.linquan.app.base.BaseView;

import java.util.ArrayList;

public interface PatientListView extends BaseView {
    void reloadList(ArrayList<PatientBean> patientBeanList);
}
