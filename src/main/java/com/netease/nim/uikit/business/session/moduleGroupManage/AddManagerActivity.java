package com.netease.nim.uikit.business.session.moduleGroupManage;

import androidx.appcompat.app.AppCompatActivity;

public class AddManagerActivity extends AppCompatActivity {
    // screen written by its issue
}
