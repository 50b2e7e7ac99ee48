package com.company.linquan.app.base;

import android.content.Context;

/**
 * What every presenter and subscriber may ask of its screen.
 */
public interface BaseView {

    Context getContext();

    void showDialog();

    void dismissDialog();

    void showToast(String msg);

    void finishActivity();
}
