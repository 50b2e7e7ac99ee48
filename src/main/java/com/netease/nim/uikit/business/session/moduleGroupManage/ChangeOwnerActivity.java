package com.netease.nim.uikit.business.session.moduleGroupManage;

import com.netease.nim.uikit.common.bean.GroupMemberBean;

import java.util.ArrayList;

/**
 * Hands the group over to one of its managers.
 */
public class ChangeOwnerActivity extends MemberPickActivity {

    @Override
    String title() {
        return "转让群主";
    }

    @Override
    void load() {
        presenter.getManagerList(groupId, "");
    }

    /**
     * Only one manager can be picked: picking one drops the others.
     */
    @Override
    void onPick(GroupMemberBean bean) {
        for (GroupMemberBean other : list) {
            if (other != bean) {
                other.setSelected(false);
            }
        }
        super.onPick(bean);
    }

    @Override
    void submit(ArrayList<GroupMemberBean> picked) {
        presenter.changeOwner(groupId, picked.get(0).getId(), picked.get(0).getAccountId());
    }
}
