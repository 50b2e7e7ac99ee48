/*
 * View callback extending BaseView whose one method receives a JSONVoiceFees bean.
 */
package com.company.linquan.app.callback;

import com.company.linquan.app.base.BaseView;
import com.company.linquan.app.http.JSONVoiceFees;

public interface VoiceFeesView extends BaseView {

    void showVoiceFees(JSONVoiceFees bean);
}
