package com.company.linquan.app.http;

import com.company.linquan.app.bean.PatientBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A list of patients.
 */
public class JSONPatientList {

    private String code;
    @SerializedName("msgbox")
    private String msgBox;
    private ArrayList<PatientBean> table;

    public String getCode() {
        return code;
    }

    public String getMsgBox() {
        return msgBox;
    }

    public ArrayList<PatientBean> getTable() {
        return table;
    }
}
