package com.company.linquan.app.nim.activity;

import com.company.linquan.app.base.BaseActivity;

public class ImgActivity extends BaseActivity {
    // screen written by its issue
}
