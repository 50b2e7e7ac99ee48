/*
 * View callback extending BaseView whose one method takes a list of hospital beans to reload.
 */
package com.company.linquan.app.callback;

import com.company.linquan.app.base.BaseView;
import com.company.linquan.app.bean.HospitalBean;

import java.util.ArrayList;

public interface HospitalView extends BaseView {

    void reloadList(ArrayList<HospitalBean> list);
}
