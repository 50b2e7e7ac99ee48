/*
 * Lists the schedules, lists one schedule's bookings, or adds a schedule.
 */
package com.company.linquan.app.callback;

public interface FaceDiagnoseContract {

    void loadFaceDiagnoseList();

    void loadBespeakList(String id);

    void addFaceDiagnose(String faceDate, String faceTime, String totalNum);
}
