/*
 * Holds a parsed schedule response: a status code, a message from the JSON key msgbox, a
 * DutyDateBean list under table, and the string lists weeks and days with a dayNumber string. The
 * accessors do no checks or copies. Each getter returns the stored list itself, so any change made
 * through it alters this object, and a field absent from the JSON stays null.
 */
package com.company.linquan.app.http;

import com.company.linquan.app.bean.DutyDateBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class JSONDeptWorkSchedule {

  private String code;
  @SerializedName("msgbox")
  private String msgBox;
  private ArrayList<DutyDateBean> table;
  private ArrayList<String> weeks;
  private ArrayList<String> days;
  /**
   * dayNumber is held as text, not as a number, so a caller that needs it as a count must parse it
   * and handle a null or non-numeric value.
   */
  private String dayNumber;

  public String getCode() {
    return code;
  }

  public String getMsgBox() {
    return msgBox;
  }

  public ArrayList<DutyDateBean> getTable() {
    return table;
  }

  public ArrayList<String> getWeeks() {
    return weeks;
  }

  public ArrayList<String> getDays() {
    return days;
  }

  public String getDayNumber() {
    return dayNumber;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public void setMsgBox(String msgBox) {
    this.msgBox = msgBox;
  }

  public void setTable(
      ArrayList<DutyDateBean> table) {
    this.table = table;
  }

  public void setWeeks(ArrayList<String> weeks) {
    this.weeks = weeks;
  }

  public void setDays(ArrayList<String> days) {
    this.days = days;
  }

  public void setDayNumber(String dayNumber) {
    this.dayNumber = dayNumber;
  }
}
