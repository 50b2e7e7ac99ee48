package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in for the pickerview library's option listener: gets the chosen row of each level (only
 * one level is shown here, so options2 and options3 are 0).
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
