package com.company.linquan.app.util.recycler.swipe;

import android.view.View;

/**
 * Swipe-to-delete of list rows: a row slid open shows its delete button, whose tap is reported here.
 */
public final class SwipeDeleteHelper {

    private SwipeDeleteHelper() {
    }

    public interface OnItemDeleteListener {
        void onItemDelete(View v, int position);
    }
}
