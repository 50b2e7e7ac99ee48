package com.company.linquan.app.bean;

public class NurseServeBean {
}
