/*
 * Gson reply with a name, title name and department name beside the code and "msgbox" message;
 * AccountActivity.showBusinessCard joins the three into its card text, printing "null" for any
 * missing key.
 */
package com.company.linquan.app.http;

import com.google.gson.annotations.SerializedName;

public class JSONMe {

    private String code;
    @SerializedName("msgbox")
    private String msgBox;
    private String name;
    private String titleName;
    private String deptName;

    public String getCode() {
        return code;
    }

    public String getMsgBox() {
        return msgBox;
    }

    public String getName() {
        return name;
    }

    public String getTitleName() {
        return titleName;
    }

    public String getDeptName() {
        return deptName;
    }
}
