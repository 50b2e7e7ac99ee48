/*
 * Declares a view interface that adds nothing to BaseView's inherited methods.
 */
package com.company.linquan.app.callback;

import com.company.linquan.app.base.BaseView;

public interface NoopView extends BaseView {

}
