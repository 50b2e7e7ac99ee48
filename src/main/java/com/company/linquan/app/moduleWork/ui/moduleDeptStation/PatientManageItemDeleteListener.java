package com.company.linquan.app.moduleWork.ui.moduleDeptStation;

import android.view.View;

import com.company.linquan.app.util.recycler.swipe.SwipeDeleteHelper;
import com.hb.dialog.myDialog.d_2;

/**
 * A swipe delete asks for confirmation first. The swiped position is handed to the confirm
 * handler.
 */
class PatientManageItemDeleteListener implements SwipeDeleteHelper.OnItemDeleteListener{
    final PatientManageActivity activity;

    PatientManageItemDeleteListener(PatientManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemDelete(View v, final int position) {
        final d_2 dialog = new d_2(activity);
        dialog.a();
        dialog.a("是否确认删除");
        dialog.b("确认", new PatientManageDeleteListener(this,position));
        dialog.a("取消",new PatientManageCancelListener(this));
        dialog.b();
    }
}
