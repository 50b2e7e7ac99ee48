/*
 * Handles view clicks by doing nothing, while keeping the ItemHolder it was constructed with.
 */
package com.company.linquan.app.moduleWork.ui;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final ItemHolder holder;

    NoOpClickListener(ItemHolder holder)
    {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Clicks are intentionally ignored.
    }
}
