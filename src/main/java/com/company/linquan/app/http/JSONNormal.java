/*
 * Gson reply whose "table" is a plain JSON array of strings, one phrase per element, next to the
 * code and "msgbox" message.
 */
package com.company.linquan.app.http;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The doctor's stock phrases.
 */
public class JSONNormal {

    private String code;
    @SerializedName("msgbox")
    private String msgBox;
    private ArrayList<String> table;

    public String getCode() {
        return code;
    }

    public String getMsgBox() {
        return msgBox;
    }

    public ArrayList<String> getTable() {
        return table;
    }
}
