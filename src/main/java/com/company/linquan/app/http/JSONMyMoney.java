/*
 * Gson reply for one page of an income query; AccountActivity appends each page's rows to its list
 * and shows totalAmount as the sum line.
 */
package com.company.linquan.app.http;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Map;

/**
 * Income rows, each read as key/value text, and their total.
 */
public class JSONMyMoney {

    private String code;
    @SerializedName("msgbox")
    private String msgBox;
    /**
     * Rows are read by key, such as profitDate, profitName and amount in AccountActivity.
     */
    private ArrayList<Map<String, String>> table;
    private String totalAmount;

    public String getCode() {
        return code;
    }

    public String getMsgBox() {
        return msgBox;
    }

    public ArrayList<Map<String, String>> getTable() {
        return table;
    }

    public String getTotalAmount() {
        return totalAmount;
    }
}
