package com.netease.nim.uikit.business.session.moduleGroupManage;

import com.netease.nim.uikit.business.session.moduleGroupManage.impl.SelectDoctorPresenterImp;
import com.netease.nim.uikit.common.bean.GroupMemberBean;

import java.util.ArrayList;

/**
 * Picks patients of the workstation who are not yet in the group and adds them (extras groupId,
 * type "add").
 */
public class SelectPatActivity extends MemberPickActivity {

    private final SelectDoctorPresenterImp selectPresenter = new SelectDoctorPresenterImp(this);

    @Override
    String title() {
        return "添加群成员";
    }

    @Override
    void load() {
        selectPresenter.getPat(groupId, "", 1);
    }

    @Override
    void submit(ArrayList<GroupMemberBean> picked) {
        selectPresenter.addMember(groupId, picked);
    }
}
