/*
 * Reply envelope carrying a group's announcement: status code, msgbox text and one
 * GroupAnnouncementBean under table, left null if absent.
 */
package com.netease.nim.uikit.common.bean;

import com.google.gson.annotations.SerializedName;

public class JSONGroupAnnouncement {

    private String code;

    @SerializedName("msgbox")
    private String msgBox;

    private GroupAnnouncementBean table;

    public String getCode() {
        return code;
    }

    public String getMsgBox() {
        return msgBox;
    }

    public GroupAnnouncementBean getTable() {
        return table;
    }
}
