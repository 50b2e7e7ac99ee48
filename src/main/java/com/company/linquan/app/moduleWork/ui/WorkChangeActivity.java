package com.company.linquan.app.moduleWork.ui;

import com.company.linquan.app.base.BaseActivity;

public class WorkChangeActivity extends BaseActivity {
    // screen written by its issue
}
