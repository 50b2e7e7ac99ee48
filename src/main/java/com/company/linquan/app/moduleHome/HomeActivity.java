package com.company.linquan.app.moduleHome;

import com.company.linquan.app.base.BaseActivity;

public class HomeActivity extends BaseActivity {
    // screen written by its issue
}
