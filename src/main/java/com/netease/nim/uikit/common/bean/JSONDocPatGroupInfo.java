/*
 * Reply envelope for one group's details: status code, msgbox text and a single DocPatGroupBean
 * under table, null when absent.
 */
package com.netease.nim.uikit.common.bean;

import com.google.gson.annotations.SerializedName;

public class JSONDocPatGroupInfo {

    private String code;

    @SerializedName("msgbox")
    private String msgBox;

    private DocPatGroupBean table;

    public String getCode() {
        return code;
    }

    public String getMsgBox() {
        return msgBox;
    }

    public DocPatGroupBean getTable() {
        return table;
    }
}
