package com.netease.nim.uikit.business.session.moduleGroupManage;

import androidx.appcompat.app.AppCompatActivity;

public class SelectPatActivity extends AppCompatActivity {
    // screen written by its issue
}
