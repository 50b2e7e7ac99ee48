/*
 * Maps a response whose table holds a single DocPatGroupBean object, not a list, together with a
 * status code and a message from the JSON key msgbox. Absent keys leave their fields null.
 */
package com.company.linquan.app.http;

import com.company.linquan.app.bean.DocPatGroupBean;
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

  public void setCode(String code) {
    this.code = code;
  }

  public void setMsgBox(String msgBox) {
    this.msgBox = msgBox;
  }

  public void setTable(DocPatGroupBean table) {
    this.table = table;
  }
}
