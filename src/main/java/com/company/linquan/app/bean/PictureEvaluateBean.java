/*
 * One evaluation for NurseAskView.showEvaluations: visit name, content and createTime.
 */
package com.company.linquan.app.bean;

public class PictureEvaluateBean {

    private String visitName;
    private String content;
    private String createTime;

    public String getVisitName() {
        return visitName;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
