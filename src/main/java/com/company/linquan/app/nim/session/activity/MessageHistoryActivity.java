package com.company.linquan.app.nim.session.activity;

import com.company.linquan.app.base.BaseActivity;

public class MessageHistoryActivity extends BaseActivity {
    // screen written by its issue
}
