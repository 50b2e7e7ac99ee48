package com.netease.nim.uikit.business.session.moduleGroupManage;

/**
 * The group's announcement, read-only, for ordinary members.
 */
public class GroupAnnouncementNormalActivity extends GroupAnnouncementActivity {

    @Override
    boolean editable() {
        return false;
    }
}
