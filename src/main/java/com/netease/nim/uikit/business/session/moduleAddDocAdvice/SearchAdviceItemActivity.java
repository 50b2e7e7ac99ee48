package com.netease.nim.uikit.business.session.moduleAddDocAdvice;

import androidx.appcompat.app.AppCompatActivity;

public class SearchAdviceItemActivity extends AppCompatActivity {
    // screen written by its issue
}
