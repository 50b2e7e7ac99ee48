/*
 * One nurse consultation schedule for NurseAskView.showSchedules: id, scheduleDate, period,
 * appointState and askFlag. All of them are read-only strings, so the flags are tested by text.
 */
package com.company.linquan.app.bean;

public class NurseAskScheduleBean {

    private String id;
    private String scheduleDate;
    private String period;
    private String appointState;
    private String askFlag;

    public String getId() {
        return id;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public String getPeriod() {
        return period;
    }

    public String getAppointState() {
        return appointState;
    }

    public String getAskFlag() {
        return askFlag;
    }
}
