package com.company.linquan.app.moduleWeb;

import com.company.linquan.app.base.BaseActivity;

public class WebActivity extends BaseActivity {
    // screen written by its issue
}
