/*
 * Row model for member and candidate lists. The server fields have only getters, while memberName,
 * headUrl, selected and canClick also have setters so a screen can relabel a row, swap its picture
 * or track picking. ListUtil.sortList orders these rows by memberName.
 */
package com.netease.nim.uikit.common.bean;

/**
 * A group member, or a doctor/patient offered for a group. headUrl may hold a drawable id as text
 * for the add/delete tiles. canClick stays true unless a row is locked.
 */
public class GroupMemberBean {

    private String id;

    private String memberName;

    private String headUrl;

    private String departmentName;

    private String docTitle;

    private String sex;

    private String visitAge;

    private String visitName;

    private String accountId;

    /**
     * Selection state lives on the row object itself, so it moves with the row when the list is
     * sorted or filtered; it starts false.
     */
    private boolean selected;

    /**
     * The initializer runs in the implicit default constructor, so a row stays clickable unless
     * the parsed reply or setCanClick turns it off.
     */
    private boolean canClick = true;

    public String getId() {
        return id;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getDocTitle() {
        return docTitle;
    }

    public String getSex() {
        return sex;
    }

    public String getVisitAge() {
        return visitAge;
    }

    public String getVisitName() {
        return visitName;
    }

    public String getAccountId() {
        return accountId;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isCanClick() {
        return canClick;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
    }
}
