/*
 * The details of one advice entry, handed to AdviceView.showAdviceInfo: visit name, regId, item
 * name with its spec and itemNum, remarks, department and execution time. Every value is a string
 * with a getter only, so this class never sets them.
 */
package com.company.linquan.app.bean;

public class AdviceInfoBean {

    private String visitName;
    private String regId;
    private String itemName;
    private String specName;
    private String itemNum;
    private String remarks;
    private String deptName;
    private String executeTime;

    public String getVisitName() {
        return visitName;
    }

    public String getRegId() {
        return regId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getSpecName() {
        return specName;
    }

    public String getItemNum() {
        return itemNum;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getExecuteTime() {
        return executeTime;
    }
}
