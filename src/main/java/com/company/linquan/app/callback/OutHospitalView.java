/*
 * Defines the single view callback, which receives a list of OutHospitalBean items.
 */
package com.company.linquan.app.callback;

import com.company.linquan.app.bean.OutHospitalBean;
import com.company.linquan.app.base.BaseView;

import java.util.ArrayList;

public interface OutHospitalView extends BaseView {
    void showOutHospitals(ArrayList<OutHospitalBean> outHospitalBeen);
}
