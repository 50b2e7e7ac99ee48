package com.netease.nim.uikit.common.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Doctors or patients to pick from (table) and the workstation managers (manageArray). Both lists
 * stay empty, not null, when the reply leaves them out.
 */
public class JSONGroupDoc {

    private String code;

    @SerializedName("msgbox")
    private String msgBox;

    private ArrayList<GroupMemberBean> table = new ArrayList<>();

    private ArrayList<GroupMemberBean> manageArray = new ArrayList<>();

    public String getCode() {
        return code;
    }

    public String getMsgBox() {
        return msgBox;
    }

    public ArrayList<GroupMemberBean> getTable() {
        return table;
    }

    public ArrayList<GroupMemberBean> getManageArray() {
        return manageArray;
    }
}
