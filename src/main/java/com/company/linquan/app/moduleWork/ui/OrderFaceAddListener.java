/*
 * Item click handler that starts the order-creation screen from the order-face list; the tapped
 * view and position are not used.
 */
package com.company.linquan.app.moduleWork.ui;

import android.content.Intent;
import android.view.View;

class OrderFaceAddListener implements OrderFaceActivity.OrderFaceItemClickListener {

    private final OrderFaceActivity activity;

    OrderFaceAddListener(OrderFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        activity.startActivity(new Intent(activity, CreateOrderFaceActivity.class));
    }

}
