/*
 * Each instance is one cell of the duty table, and type alone tells the caller how to draw it.
 * Every field except selected has a getter only.
 */
package com.company.linquan.app.bean;

/**
 * A cell of the duty table: type "1" week header, "2" duty slot ("HH:mm-HH:mm" in duty),
 * "3" empty. dutyDate is the slot's day, "yyyy-MM-dd".
 */
public class DutyTimeBean {

    private String type;
    private String week;
    private String day;
    private String duty;
    private String period;
    private String dutyId;
    private String doctorId;
    private String doctorName;
    private String departmentName;
    private String dutyDate;
    /**
     * Starts false; setSelected is the only way to change a cell once it is built.
     */
    private boolean selected;

    public String getType() {
        return type;
    }

    public String getWeek() {
        return week;
    }

    public String getDay() {
        return day;
    }

    public String getDuty() {
        return duty;
    }

    public String getPeriod() {
        return period;
    }

    public String getDutyId() {
        return dutyId;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getDutyDate() {
        return dutyDate;
    }

    /**
     * Returns dutyDate, the same value as getDutyDate, and not the slot's hours, which getDuty
     * holds.
     */
    public String getDutyTime() {
        return dutyDate;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
