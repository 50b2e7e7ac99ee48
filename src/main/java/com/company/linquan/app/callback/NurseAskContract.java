/*
 * Requests for the nurse screens: schedules, status, records by time range and page, evaluations,
 * deleting one schedule, applying, and submitting schedule ids joined into one string.
 */
package com.company.linquan.app.callback;

public interface NurseAskContract {

    void loadNurseAskSchedule();

    void loadNurseAskStatus();

    void loadNurseRecord(String startTime, String endTime, int page);

    void loadInquiryEvaluation(String type, int page);

    void deleteScheduling(String id);

    void applyNurseAsk();

    void submitScheduleIds(String ids);
}
