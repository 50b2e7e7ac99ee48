/*
 * Handles a choice in the title picker. It shows the chosen entry's getIdVal text, stores its
 * getId as titleId, and reloads the list from page 1.
 */
package com.company.linquan.app.moduleWork.ui.moduleDeptStation;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.company.linquan.app.bean.SelectDataBean;

import java.util.ArrayList;

class DocBindSelectPickerListener implements OnOptionsSelectListener {

    private final DocBindActivity activity;
    private final ArrayList selectItems;

    DocBindSelectPickerListener(DocBindActivity activity,ArrayList selectItems){
        this.activity= activity;
        this.selectItems= selectItems;
    }


    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        //返回的分别是三个级别的选中位置

        this.activity.titleName.setText(((SelectDataBean)this.selectItems.get(options1)).getIdVal());
        // Only options1 is read. Every element of selectItems must be a SelectDataBean, or the
        // casts throw ClassCastException.
        this.activity.titleId=((SelectDataBean)this.selectItems.get(options1)).getId();
        this.activity.page=1;
        this.activity.getData();
    }
}
