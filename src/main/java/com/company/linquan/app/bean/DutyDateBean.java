/*
 * Wraps the cells of the duty table, read through getDutyArray.
 */
package com.company.linquan.app.bean;

import java.util.ArrayList;

public class DutyDateBean {

    private ArrayList<DutyTimeBean> dutyArray;

    public ArrayList<DutyTimeBean> getDutyArray() {
        return dutyArray;
    }
}
