/*
 * A screen offering only a context and a toast, a subset of BaseView's methods.
 */
package com.company.linquan.app.callback;

import android.content.Context;

public interface NormalView {
    Context getContext();

    void showToast(String msg);
}
