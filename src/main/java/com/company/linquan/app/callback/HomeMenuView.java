package com.company.linquan.app.callback;

import android.content.Context;
import android.util.SparseArray;

/**
 * The work menu screen as HomeMenuPresenter drives it.
 */
public interface HomeMenuView {
    void showDialog();

    void dismissDialog();

    Context getContext();

    void showToast(String msg);

    // Each entry holds the title at key 0 and the icon resource id, as decimal text, at key 1.
    void showMenuItems(SparseArray<SparseArray<String>> items);

    // Opens the online-education page for the sign the server gave.
    void handleSign(String sign);
}
