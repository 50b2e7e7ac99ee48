package com.company.linquan.app.http;

import com.company.linquan.app.bean.SelectDataBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of the academic title list: rows of id and idVal.
 */
public class JSONSelectData {

  private String code;
  @SerializedName("msgbox")
  private String msgBox;
  private ArrayList<SelectDataBean> table;

  public String getCode() {
    return code;
  }

  public String getMsgBox() {
    return msgBox;
  }

  public ArrayList<SelectDataBean> getTable() {
    return table;
  }
}
