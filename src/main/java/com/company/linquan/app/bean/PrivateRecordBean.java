/*
 * One private record: patient name, price, startTime and endTime. Price is a string that needs
 * parsing before any sum.
 */
package com.company.linquan.app.bean;

public class PrivateRecordBean {

    private String patientName;
    private String price;
    private String startTime;
    private String endTime;

    public String getPatientName() {
        return patientName;
    }

    public String getPrice() {
        return price;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
