/*
 * Reply envelope for a list of groups: a code and msgbox status plus DocPatGroupBean rows under
 * table, which stays null when the reply omits it.
 */
package com.netease.nim.uikit.common.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class JSONDocPatGroup {

    private String code;

    @SerializedName("msgbox")
    private String msgBox;

    private ArrayList<DocPatGroupBean> table;

    public String getCode() {
        return code;
    }

    public String getMsgBox() {
        return msgBox;
    }

    public ArrayList<DocPatGroupBean> getTable() {
        return table;
    }
}
