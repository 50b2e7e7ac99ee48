/*
 * View callback extending BaseView with three list-taking methods: one for doctors, one for a page
 * of doctors, and one for select-data entries.
 */
package com.company.linquan.app.callback;

import com.company.linquan.app.base.BaseView;
import com.company.linquan.app.bean.DoctorBean;
import com.company.linquan.app.bean.SelectDataBean;

import java.util.ArrayList;

public interface DoctorSelectView extends BaseView {

    void showDoctors(ArrayList<DoctorBean> list);

    void showDoctorPage(ArrayList<DoctorBean> list);

    void showSelectData(ArrayList<SelectDataBean> list);
}
