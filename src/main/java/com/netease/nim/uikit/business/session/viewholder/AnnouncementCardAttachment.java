/*
 * Group announcement card attachment that carries the announcement text, the member's role and the
 * group id. packData writes the three fields under fixed JSON keys and parseData reads them back
 * under the same keys.
 */
package com.netease.nim.uikit.business.session.viewholder;

import com.alibaba.fastjson.JSONObject;

public class AnnouncementCardAttachment extends CustomAttachment {
    /**
     * Key constants shared by packData and parseData; renaming one makes cards already serialised
     * under the old key read back as null.
     */
    private final String ANNOUNCEMENT = "announcement";
    private final String MEMBER_ROLE = "memberRole";
    private final String GROUP_ID = "groupId";
    private String announcement;
    private String memberRole;
    private String groupId;

    public AnnouncementCardAttachment() {
        super(CustomAttachmentType.AnnouncementCard);
    }

    public String getAnnouncement() {
        return announcement;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getMemberRole() {
        return memberRole;
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(ANNOUNCEMENT, announcement);
        data.put(MEMBER_ROLE, memberRole);
        data.put(GROUP_ID, groupId);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        // fastjson's getString gives null for a missing key, so an absent field leaves the
        // matching value null.
        this.announcement = data.getString(ANNOUNCEMENT);
        this.memberRole = data.getString(MEMBER_ROLE);
        this.groupId = data.getString(GROUP_ID);
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setMemberRole(String memberRole) {
        this.memberRole = memberRole;
    }


}
