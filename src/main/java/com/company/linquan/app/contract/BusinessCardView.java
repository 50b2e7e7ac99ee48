/*
 * Adds one callback to BaseView that takes a JSONMe reply for display.
 */
package com.company.linquan.app.contract;

import com.company.linquan.app.base.BaseView;
import com.company.linquan.app.http.JSONMe;

public interface BusinessCardView extends BaseView {

    void showBusinessCard(JSONMe me);
}
