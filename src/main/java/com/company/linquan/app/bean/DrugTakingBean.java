/*
 * Holds an id and a name, readable through getters only.
 */
package com.company.linquan.app.bean;

public class DrugTakingBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
