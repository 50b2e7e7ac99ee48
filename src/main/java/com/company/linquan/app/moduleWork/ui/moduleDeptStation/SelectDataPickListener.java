package com.company.linquan.app.moduleWork.ui.moduleDeptStation;

import android.view.View;

import com.company.linquan.app.bean.SelectDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies the picked row as the selectData filter. "全部" clears it to an empty id. The shown text
 * is getIdVal and the stored filter is getId. Both lists are indexed by options1, so their order
 * must match.
 */
class SelectDataPickListener implements com.bigkoo.pickerview.listener.OnOptionsSelectListener {
   final List options;
   final ArrayList selectData;
   final OnDutyInfoActivity activity;

   SelectDataPickListener(OnDutyInfoActivity activity, List options, ArrayList selectData) {
      this.activity = activity;
      this.options = options;
      this.selectData = selectData;
   }

   @Override
   public void onOptionsSelect(int options1, int options2, int options3, View view) {
      if(this.options.get(options1).equals("全部")) {
         this.activity.selectDataId = "";
         this.activity.selectDataView.setText("全部");
      } else {
         this.activity.selectDataView.setText(((SelectDataBean)this.selectData.get(options1)).getIdVal());
         this.activity.selectDataId = ((SelectDataBean)this.selectData.get(options1)).getId();
      }

      // A changed filter always reloads from page 1.
      this.activity.page = 1;
      this.activity.getData();
   }
}
