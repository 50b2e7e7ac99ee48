/*
 * Requests behind a department screen: titles, the department list, a paged doctor search, binding
 * a list of ids and unbinding one id.
 */
package com.company.linquan.app.callback;

import java.util.ArrayList;

public interface DeptContract {

    void loadAcademicTitles();

    void queryDeptDoctors(String type, String name, String dept, String title, int page);

    void loadDeptList();

    void bindDoctors(ArrayList<String> list);

    void unbindDoctor(String id);
}
