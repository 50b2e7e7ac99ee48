package com.company.linquan.app.nim.common.ui.viewpager;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Desription:页面切换时淡入淡出
 */
public class FadeInOutPageTransformer implements ViewPager.PageTransformer {
    @Override
    @SuppressLint("NewApi")
    public void transformPage(View view, float position) {
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setAlpha(0);

        } else if (position <= 0) { // [-1,0]
            // Page leaving to the left: position -0.25 gives alpha 0.75, and at -1 the page is
            // fully transparent.
            view.setAlpha(1 + position);

        } else if (position <= 1) { // (0,1]
            // Mirror of the left case: position 0.25 gives alpha 0.75.
            view.setAlpha(1 - position);

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setAlpha(0);
        }
    }
}
