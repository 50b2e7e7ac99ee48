/*
 * Announcement text of a group, read from the table of a JSONGroupAnnouncement reply.
 */
package com.netease.nim.uikit.common.bean;

public class GroupAnnouncementBean {

    private String announcement;

    public String getAnnouncement() {
        return announcement;
    }
}
