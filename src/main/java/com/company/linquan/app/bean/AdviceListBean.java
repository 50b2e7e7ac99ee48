/*
 * One row of the advice list given to AdviceView.reloadAdviceList: id, execution time, visit name,
 * regId and item name, all read-only strings.
 */
package com.company.linquan.app.bean;

public class AdviceListBean {

    private String id;
    private String executeTime;
    private String visitName;
    private String regId;
    private String itemName;

    public String getId() {
        return id;
    }

    public String getExecuteTime() {
        return executeTime;
    }

    public String getVisitName() {
        return visitName;
    }

    public String getRegId() {
        return regId;
    }

    public String getItemName() {
        return itemName;
    }
}
