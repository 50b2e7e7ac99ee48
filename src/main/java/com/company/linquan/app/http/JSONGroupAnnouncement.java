/*
 * Maps a response whose table is a single GroupAnnouncementBean, alongside a status code and a
 * message from the JSON key msgbox. The accessors only get and set these fields.
 */
package com.company.linquan.app.http;

import com.company.linquan.app.bean.GroupAnnouncementBean;
import com.google.gson.annotations.SerializedName;

public class JSONGroupAnnouncement {
  private String code;
  @SerializedName("msgbox")
  private String msgBox;
  private GroupAnnouncementBean table;

  public String getCode() {
    return code;
  }

  public String getMsgBox() {
    return msgBox;
  }

  public GroupAnnouncementBean getTable() {
    return table;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public void setMsgBox(String msgBox) {
    this.msgBox = msgBox;
  }

  public void setTable(GroupAnnouncementBean table) {
    this.table = table;
  }
}
