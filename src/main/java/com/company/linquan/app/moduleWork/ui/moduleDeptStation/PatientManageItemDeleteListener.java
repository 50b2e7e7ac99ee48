/*
 * Responds to a swipe delete on PatientManageActivity's list by showing a confirmation dialog
 * instead of deleting at once. Confirm passes the row position to PatientManageDeleteListener, and
 * cancel uses PatientManageCancelListener; both receive this object so they can reach the
 * activity.
 */
package com.company.linquan.app.moduleWork.ui.moduleDeptStation;

import android.view.View;

import com.company.linquan.app.util.recycler.swipe.SwipeDeleteHelper;
import com.hb.dialog.myDialog.MyAlertDialog;

class PatientManageItemDeleteListener implements SwipeDeleteHelper.OnItemDeleteListener{
    final PatientManageActivity activity;

    PatientManageItemDeleteListener(PatientManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemDelete(View v, final int position) {
        final MyAlertDialog dialog = new MyAlertDialog(activity);
        dialog.builder();
        dialog.setMsg("是否确认删除");
        dialog.setPositiveButton("确认", new PatientManageDeleteListener(this,position));
        dialog.setNegativeButton("取消",new PatientManageCancelListener(this));
        dialog.show();
    }
}
