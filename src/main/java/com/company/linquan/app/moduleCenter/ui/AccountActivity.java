package com.company.linquan.app.moduleCenter.ui;

import com.company.linquan.app.base.BaseActivity;

public class AccountActivity extends BaseActivity {
    // screen written by its issue
}
