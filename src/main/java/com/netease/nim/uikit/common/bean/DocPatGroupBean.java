/*
 * Read-only record of one group, filled when Gson parses a JSONDocPatGroup or JSONDocPatGroupInfo
 * reply. It has no setters, so its private fields are set only by reflection during parsing.
 */
package com.netease.nim.uikit.common.bean;

/**
 * A group as the current doctor sees it. memberRole: "1" owner, "2" manager, "3" member.
 */
public class DocPatGroupBean {

    private String groupId;

    private String name;

    private String headUrl;

    private String announcement;

    private String memberName;

    /**
     * Held as text, so role checks compare strings.
     */
    private String memberRole;

    public String getGroupId() {
        return groupId;
    }

    public String getName() {
        return name;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMemberRole() {
        return memberRole;
    }
}
