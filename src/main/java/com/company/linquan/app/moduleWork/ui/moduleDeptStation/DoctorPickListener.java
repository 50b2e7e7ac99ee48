/*
 * Applies a doctor picked from an options list to OnDutyInfoActivity, as its javadoc says.
 * Whatever the row, it then sets pageNum back to 1 and calls getData, so the list reloads from its
 * first page with the new filter.
 */
package com.company.linquan.app.moduleWork.ui.moduleDeptStation;

import android.view.View;

import com.company.linquan.app.bean.DoctorBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies the picked row as the doctor filter. "全部" clears it. options starts with "全部", so
 * row options1 is doctors.get(options1 - 1).
 */
class DoctorPickListener implements com.bigkoo.pickerview.listener.OnOptionsSelectListener {
   final List options;
   final ArrayList doctors;
   final OnDutyInfoActivity activity;

   DoctorPickListener(OnDutyInfoActivity activity, List options, ArrayList doctors) {
      this.activity = activity;
      this.options = options;
      this.doctors = doctors;
   }

   @Override
   public void onOptionsSelect(int options1, int options2, int options3, View view) {
      if(this.options.get(options1).equals("全部")) {
         this.activity.doctorId = "";
         this.activity.doctorNameView.setText("全部");
      } else {
         this.activity.doctorNameView.setText(((DoctorBean)this.doctors.get(options1 - 1)).getDocName());
         // getData reads doctorId for its filter; the "全部" branch sets it to an empty string.
         this.activity.doctorId = ((DoctorBean)this.doctors.get(options1 - 1)).getDoctorId();
      }

      // Resetting the page before reloading keeps a new filter from starting partway through the
      // old paging.
      this.activity.pageNum = 1;
      this.activity.getData();
   }
}
