/*
 * Reply envelope listing specimens: status code, msgbox text and SpecimenBean rows under table,
 * null when the reply has no table.
 */
package com.netease.nim.uikit.http;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class JSONSpecimen {

    private String code;

    @SerializedName("msgbox")
    private String msgBox;

    private ArrayList<SpecimenBean> table;

    public String getCode() {
        return code;
    }

    public String getMsgBox() {
        return msgBox;
    }

    public ArrayList<SpecimenBean> getTable() {
        return table;
    }
}
