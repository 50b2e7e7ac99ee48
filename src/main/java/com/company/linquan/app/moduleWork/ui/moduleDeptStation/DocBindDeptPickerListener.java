/*
 * Handles a choice in the department picker. It shows the chosen entry's getMyname text, stores
 * its getId as the activity's deptId filter, and reloads the doctor list.
 */
package com.company.linquan.app.moduleWork.ui.moduleDeptStation;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.company.linquan.app.bean.DoctorBean;

import java.util.ArrayList;

class DocBindDeptPickerListener implements OnOptionsSelectListener {

    private final DocBindActivity activity;
    private final ArrayList depts;

    DocBindDeptPickerListener(DocBindActivity activity,ArrayList depts){
        this.activity= activity;
        this.depts= depts;
    }


    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        //返回的分别是三个级别的选中位置

        this.activity.deptName.setText(((DoctorBean)this.depts.get(options1)).getMyname());
        // Only options1 is used. Every element of depts must be a DoctorBean, or the cast throws
        // ClassCastException.
        this.activity.deptId=((DoctorBean)this.depts.get(options1)).getId();
        // Setting page back to 1 makes the reload ask for the first page rather than the page the
        // scroll listener last reached.
        this.activity.page=1;
        this.activity.getData();
    }
}
