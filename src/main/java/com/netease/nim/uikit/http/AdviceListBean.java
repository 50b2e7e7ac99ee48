/*
 * Summary row of one advice in a JSONAdvice list: id, createTime, visitName, regId and itemName,
 * all read-only text.
 */
package com.netease.nim.uikit.http;

public class AdviceListBean {

    private String id;

    private String createTime;

    private String visitName;

    private String regId;

    private String itemName;

    public String getId() {
        return id;
    }

    public String getCreateTime() {
        return createTime;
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
