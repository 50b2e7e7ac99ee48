/*
 * View callback extending BaseView whose one method takes a list of doctor beans to reload.
 */
package com.company.linquan.app.callback;

import com.company.linquan.app.base.BaseView;
import com.company.linquan.app.bean.DoctorBean;

import java.util.ArrayList;

public interface DoctorView extends BaseView {

    void reloadList(ArrayList<DoctorBean> list);
}
