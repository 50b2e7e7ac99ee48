package com.company.linquan.app.http;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply whose table is a list of rows of one bean (records, patients, group tree, titles, diseases).
 */
public class JSONRecordList<T> {
    private String code;
    @SerializedName("msgbox")
    private String msgBox;
    private ArrayList<T> table;

    public String getCode() {
        return code;
    }

    public String getMsgBox() {
        return msgBox;
    }

    public ArrayList<T> getTable() {
        return table;
    }
}
