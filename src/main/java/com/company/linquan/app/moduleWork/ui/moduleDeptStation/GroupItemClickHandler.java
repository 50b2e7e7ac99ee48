/*
 * Handles group-item clicks that the group adapter reports for rows of type "1" or "2"; other
 * types are ignored.
 */
package com.company.linquan.app.moduleWork.ui.moduleDeptStation;

import android.content.Intent;
import android.view.View;

import com.company.linquan.app.moduleWork.ui.SearchDiseaseActivity;
import com.company.linquan.app.util.recycler.adapter.GroupDiseaseAdapter;
import com.hb.dialog.myDialog.MyAlertInputDialog;

class GroupItemClickHandler implements GroupDiseaseAdapter.GroupItemClickListener {
    final PatientManageActivity activity;

    GroupItemClickHandler(PatientManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Type "1": opens a blank input dialog. Its confirm handler renames the group at this
        // position, and its cancel handler only closes the menu and the dialog.
        if (activity.groups.get(position).getType().equals("1")) {
            final MyAlertInputDialog myDialog = new MyAlertInputDialog(activity);
            myDialog.builder();
            myDialog.setTitle("请输入分组名称");
            myDialog.setEditText("");
            myDialog.setPositiveButton("确认", new DialogConfirmListener(this, myDialog, position));
            myDialog.setNegativeButton("取消", new DialogCancelListener(this, myDialog));
            myDialog.show();
        }
        // Type "2": remembers the item's id and group id, then starts SearchDiseaseActivity for
        // request code 3, whose result saves the chosen disease under that existing id.
        if (activity.groups.get(position).getType().equals("2")) {
            activity.selectedDiseaseId = activity.groups.get(position).getId();
            activity.selectedGroupId = activity.groups.get(position).getGroupid();
            Intent intent = new Intent();
            intent.putExtra("type", "add");
            intent.putExtra("from", "PatientManageActivity");
            intent.setClass(activity, SearchDiseaseActivity.class);
            activity.startActivityForResult(intent, 3);
        }
    }
}
