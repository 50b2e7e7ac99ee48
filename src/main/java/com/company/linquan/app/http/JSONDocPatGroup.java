/*
 * Maps a response holding a status code, a msgbox message and a list of DocPatGroupBean under
 * table. The accessors only read and assign fields, and the getter returns the stored list rather
 * than a copy.
 */
package com.company.linquan.app.http;

import com.company.linquan.app.bean.DocPatGroupBean;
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

  public void setCode(String code) {
    this.code = code;
  }

  public void setMsgBox(String msgBox) {
    this.msgBox = msgBox;
  }

  public void setTable(
      ArrayList<DocPatGroupBean> table) {
    this.table = table;
  }
}
