package com.company.linquan.app.bean;

/**
 * A row of the group tree: type "1" group, "2" disease of a group, "3" the "add disease" row.
 */
public class PatientGroupDiseaseBean {

    private String type;
    private String id;
    private String groupid;
    private String icdid;
    private String name;

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getGroupid() {
        return groupid;
    }

    public String getIcdid() {
        return icdid;
    }

    public String getName() {
        return name;
    }
}
