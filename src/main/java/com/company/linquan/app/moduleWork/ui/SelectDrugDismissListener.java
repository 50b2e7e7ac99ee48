/*
 * Dismisses activity.dialog on any click and leaves the drug selection screen itself open.
 */
package com.company.linquan.app.moduleWork.ui;

import android.view.View;

/**
 * 药品选择 dismiss 按钮的点击事件接口
 */
class SelectDrugDismissListener implements View.OnClickListener {

    private final SelectDrugActivity activity;

    SelectDrugDismissListener(SelectDrugActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.dialog.dismiss();
    }
}
