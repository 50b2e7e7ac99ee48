/*
 * One picture consultation entry: id, visit name, content, createTime and stateStr, all read-only
 * strings.
 */
package com.company.linquan.app.bean;

public class PictureFaceBean {

    private String id;
    private String visitName;
    private String content;
    private String createTime;
    private String stateStr;

    public String getId() {
        return id;
    }

    public String getVisitName() {
        return visitName;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getStateStr() {
        return stateStr;
    }
}
