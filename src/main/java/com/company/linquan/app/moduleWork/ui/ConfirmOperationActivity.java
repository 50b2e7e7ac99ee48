package com.company.linquan.app.moduleWork.ui;

import com.company.linquan.app.base.BaseActivity;

public class ConfirmOperationActivity extends BaseActivity {
    // screen written by its issue
}
