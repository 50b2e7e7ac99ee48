/*
 * Maps a response with a status code, a msgbox message and two DoctorBean lists. Gson fills table
 * and doctorList from their own keys, so either list may be null when its key is missing.
 */
package com.company.linquan.app.http;

import com.company.linquan.app.bean.DoctorBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class JSONDoctor {

  private String code;
  @SerializedName("msgbox")
  private String msgBox;
  private ArrayList<DoctorBean> table;
  /**
   * This list is separate from table: nothing here copies entries between them or merges them.
   */
  private ArrayList<DoctorBean> doctorList;

  public String getCode() {
    return code;
  }

  public String getMsgBox() {
    return msgBox;
  }

  public ArrayList<DoctorBean> getTable() {
    return table;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public void setMsgBox(String msgBox) {
    this.msgBox = msgBox;
  }

  public void setTable(
      ArrayList<DoctorBean> table) {
    this.table = table;
  }

  public ArrayList<DoctorBean> getDoctorList() {
    return doctorList;
  }

  public void setDoctorList(
      ArrayList<DoctorBean> doctorList) {
    this.doctorList = doctorList;
  }
}
