/*
 * An id and idVal pair, the row type of DeptView's title picker.
 */
package com.company.linquan.app.bean;

public class SelectDataBean {

    private String id;
    private String idVal;

    public String getId() {
        return id;
    }

    public String getIdVal() {
        return idVal;
    }
}
