/*
 * Carries out a confirmed delete for the row at position, which was fixed when the dialog was
 * built. A type "1" row sends deleteGroup with its groupid, and a type "2" row sends deleteDisease
 * with its id. The row is then removed from groups, and the whole list is redrawn without waiting
 * for the request.
 */
package com.company.linquan.app.moduleWork.ui.moduleDeptStation;

import android.view.View;

class PatientManageDeleteListener implements View.OnClickListener{
    final PatientManageItemDeleteListener owner;
    final int position;

    PatientManageDeleteListener(PatientManageItemDeleteListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // getType must not be null, because equals is called on it.
        if(owner.activity.groups.get(position).getType().equals("1")){//删除group
            owner.activity.presenter.deleteGroup(owner.activity.groups.get(position).getGroupid());
        }
        if(owner.activity.groups.get(position).getType().equals("2")){//删除聚焦疾病
            owner.activity.presenter.deleteDisease(owner.activity.groups.get(position).getId());
        }
        //将列表对象删除
        owner.activity.groups.remove(position);
        //刷新UI
        owner.activity.groupAdapter.notifyDataSetChanged();
        owner.activity.groupRecycler.closeMenu();
    }
}
