/*
 * Lists the group's managers for picking and passes the picked ids to deleteMember. The base class
 * handles confirm, the empty-pick toast and RESULT_OK.
 */
package com.netease.nim.uikit.business.session.moduleGroupManage;

import com.netease.nim.uikit.common.bean.GroupMemberBean;

import java.util.ArrayList;

/**
 * Picks managers and makes them ordinary members again.
 */
public class DeleteManagerActivity extends MemberPickActivity {

    @Override
    String title() {
        return "删除群管理员";
    }

    @Override
    void load() {
        presenter.getManagerList(groupId, "");
    }

    @Override
    void submit(ArrayList<GroupMemberBean> picked) {
        presenter.deleteMember(groupId, ids(picked));
    }
}
