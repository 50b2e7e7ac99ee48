package com.company.linquan.app.moduleLogin;

import com.company.linquan.app.base.BaseActivity;

public class LoginActivity extends BaseActivity {
    // screen written by its issue
}
