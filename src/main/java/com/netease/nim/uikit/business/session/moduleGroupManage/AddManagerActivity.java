package com.netease.nim.uikit.business.session.moduleGroupManage;

import com.netease.nim.uikit.common.bean.GroupMemberBean;

import java.util.ArrayList;

/**
 * Picks doctors among the ordinary members (role "3") and makes them managers.
 */
public class AddManagerActivity extends MemberPickActivity {

    @Override
    String title() {
        return "添加群管理员";
    }

    @Override
    void load() {
        presenter.getMemberList(groupId, "", "1", "3", "");
    }

    @Override
    void submit(ArrayList<GroupMemberBean> picked) {
        presenter.addMember(groupId, ids(picked));
    }
}
