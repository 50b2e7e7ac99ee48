package com.company.linquan.app.moduleWork.ui.moduleDeptStation;

import android.view.View;

/**
 * 对话框确认点击监听：提交输入内容并关闭对话框
 */
class PatientManageDialogListener implements View.OnClickListener {
    final PatientManageActivity activity;
    final com.hb.dialog.myDialog.MyAlertInputDialog dialog;

    PatientManageDialogListener(PatientManageActivity activity, com.hb.dialog.myDialog.MyAlertInputDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * The value is read from the dialog with getResult() before it is dismissed. The second argument
     * to submitInput is always empty here.
     */
    @Override
    public void onClick(View v) {
        activity.presenter.submitInput(dialog.getResult(), "");
        dialog.dismiss();
    }
}
