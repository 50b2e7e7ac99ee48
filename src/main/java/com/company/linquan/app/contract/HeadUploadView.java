/*
 * View contract with no own methods, so it is BaseView under another name.
 */
package com.company.linquan.app.contract;

import com.company.linquan.app.base.BaseView;

public interface HeadUploadView extends BaseView {
}
