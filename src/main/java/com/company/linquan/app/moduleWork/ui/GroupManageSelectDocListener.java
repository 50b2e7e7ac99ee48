/*
 * Click listener that opens SelectDocActivity from GroupManageActivity and asks for a result, so
 * the doctor chosen there can come back to the group screen.
 */
package com.company.linquan.app.moduleWork.ui;

import android.content.Intent;
import android.view.View;

import com.netease.nim.uikit.business.session.moduleGroupManage.SelectDocActivity;

class GroupManageSelectDocListener implements View.OnClickListener {

    private final GroupManageActivity activity;

    GroupManageSelectDocListener(GroupManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, SelectDocActivity.class);
        // The result comes back to GroupManageActivity.onActivityResult under request code 1,
        // which that method must check for.
        activity.startActivityForResult(intent, 1);
    }
}
