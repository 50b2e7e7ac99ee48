package com.company.linquan.app.moduleWork.ui.moduleDeptStation;

import android.view.View;

import com.company.linquan.app.bean.SelectDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies the picked row as the selectData filter. "全部" clears it to an empty id. The shown text
 * is getIdVal and the stored filter is getId. options starts with "全部", so row options1 is
 * selectData.get(options1 - 1).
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
         this.activity.titleId = "";
         this.activity.titleNameView.setText("全部");
      } else {
         this.activity.titleNameView.setText(((SelectDataBean)this.selectData.get(options1 - 1)).getIdVal());
         this.activity.titleId = ((SelectDataBean)this.selectData.get(options1 - 1)).getId();
      }

      // A changed filter always reloads from page 1.
      this.activity.pageNum = 1;
      this.activity.getData();
   }
}
