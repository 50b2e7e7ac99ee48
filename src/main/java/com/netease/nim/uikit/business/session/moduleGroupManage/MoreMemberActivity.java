/*
 * Lists the group's members through getMemberList with empty name, type and page, without checks
 * or a confirm button.
 */
package com.netease.nim.uikit.business.session.moduleGroupManage;

/**
 * All members of the group.
 */
public class MoreMemberActivity extends MemberPickActivity {

    @Override
    String title() {
        return "群成员";
    }

    @Override
    boolean picks() {
        return false;
    }

    @Override
    void load() {
        presenter.getMemberList(groupId, "", "", "");
    }
}
