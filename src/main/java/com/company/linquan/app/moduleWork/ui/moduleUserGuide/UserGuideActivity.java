package com.company.linquan.app.moduleWork.ui.moduleUserGuide;

import com.company.linquan.app.base.BaseActivity;

public class UserGuideActivity extends BaseActivity {
    // screen written by its issue
}
