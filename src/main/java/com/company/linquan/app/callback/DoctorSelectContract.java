/*
 * Doctor search by department or by duty situation, each paged by an int, plus the academic title
 * list.
 */
package com.company.linquan.app.callback;

public interface DoctorSelectContract {

    void queryDeptDoctors(String type, String name, String dept, String title, int page);

    void queryDutySituation(String id, String title, String startTime, String endTime, int page);

    void loadAcademicTitles();
}
