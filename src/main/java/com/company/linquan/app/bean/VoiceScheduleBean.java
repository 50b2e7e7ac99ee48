package com.company.linquan.app.bean;

/**
 * One day of the phone/video schedule: the morning and afternoon slot ids and their booking counts.
 */
public class VoiceScheduleBean {

    private String dateStr;
    private String workIDMorning;
    private String workIDAfternoon;
    private String morningNum;
    private String afternoonNum;

    public String getDateStr() {
        return dateStr;
    }

    public String getWorkIDMorning() {
        return workIDMorning;
    }

    public String getWorkIDAfternoon() {
        return workIDAfternoon;
    }

    public String getMorningNum() {
        return morningNum;
    }

    public String getAfternoonNum() {
        return afternoonNum;
    }
}
