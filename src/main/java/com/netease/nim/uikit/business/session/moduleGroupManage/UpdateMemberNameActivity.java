/*
 * Lists the group's members without picking. Tapping a row opens a dialog prefilled with that
 * member's name, and confirming sends the edited name through updateMemberName. The presenter's
 * reloadInfo(null) reply makes the base class load the list again.
 */
package com.netease.nim.uikit.business.session.moduleGroupManage;

import android.app.AlertDialog;
import android.widget.EditText;

import com.netease.nim.uikit.common.bean.GroupMemberBean;

/**
 * All members of the group; a tap on one asks for the name the group shows for them.
 */
public class UpdateMemberNameActivity extends MemberPickActivity {

    @Override
    String title() {
        return "更新全体成员的名字";
    }

    @Override
    boolean picks() {
        return false;
    }

    @Override
    void load() {
        presenter.getMemberList(groupId, "", "", "");
    }

    /**
     * Replaces the base toggle, so rows never become selected here.
     */
    @Override
    void onPick(GroupMemberBean bean) {
        EditText nameET = new EditText(this);
        nameET.setText(bean.getMemberName());
        new AlertDialog.Builder(this).setTitle("修改成员名字").setView(nameET)
                .setPositiveButton("确定", (dialog, which) -> presenter.updateMemberName(bean.getId(), groupId, nameET.getText().toString()))
                .setNegativeButton("取消", null)
                .show();
    }
}
