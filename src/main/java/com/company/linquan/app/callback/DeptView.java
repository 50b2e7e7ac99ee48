/*
 * The department screen on top of BaseView: pickers for titles and departments, the doctor list,
 * and a reload after binding.
 */
package com.company.linquan.app.callback;

import com.company.linquan.app.base.BaseView;
import com.company.linquan.app.bean.DoctorBean;
import com.company.linquan.app.bean.SelectDataBean;

import java.util.ArrayList;

public interface DeptView extends BaseView {

    /** 职称列表 */
    void showSelectDataPicker(ArrayList<SelectDataBean> list);

    /** 科室列表 (getMyname, getId) */
    void showDeptPicker(ArrayList<DoctorBean> list);

    /** 绑定或解绑成功后重新加载 */
    void reload();

    /**
     * Receives one page of doctor rows at a time.
     */
    void showDoctors(ArrayList<DoctorBean> list);
}
