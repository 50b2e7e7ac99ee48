/*
 * Duty requests: bound doctors by type, the duties between two times, and adding, updating or
 * removing one duty by id.
 */
package com.company.linquan.app.callback;

public interface DeptDutyContract {

    void queryDoctorsByBind(String type);

    void loadDutyList(String startTime, String endTime);

    void addDuty(String id, String startTime, String endTime);

    void updateDuty(String id, String docId, String startTime, String endTime);

    void removeDuty(String id);
}
