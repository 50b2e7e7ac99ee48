/*
 * Interface extending BaseView that adds no methods of its own.
 */
package com.company.linquan.app.callback;

import com.company.linquan.app.base.BaseView;

public interface StubViewB extends BaseView {
}
