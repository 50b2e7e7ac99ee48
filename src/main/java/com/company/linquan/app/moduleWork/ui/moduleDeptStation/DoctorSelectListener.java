/*
 * Option-picker callback for choosing a doctor on the add-on-duty screen: options1 indexes the raw
 * doctors list, and that element is cast to DoctorBean to copy its name into doctorView and its id
 * into activity.doctorId.
 */
package com.company.linquan.app.moduleWork.ui.moduleDeptStation;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.company.linquan.app.bean.DoctorBean;

import java.util.ArrayList;

class DoctorSelectListener implements OnOptionsSelectListener {
    final AddDocOnDutyActivity activity;
    final ArrayList doctors;

    DoctorSelectListener(AddDocOnDutyActivity addDocOnDutyActivity, ArrayList doctors) {
        activity = addDocOnDutyActivity;
        this.doctors = doctors;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        // options2 and options3 are ignored, so the picker is read as a single column.
        activity.doctorView.setText(((DoctorBean) doctors.get(options1)).getDocName());
        activity.doctorId = ((DoctorBean) doctors.get(options1)).getDoctorId();
    }
}
