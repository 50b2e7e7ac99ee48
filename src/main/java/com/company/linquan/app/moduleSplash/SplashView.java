/*
 * Splash contract that adds the callback fired once user data is stored.
 */
package com.company.linquan.app.moduleSplash;

import com.company.linquan.app.base.BaseView;

public interface SplashView extends BaseView {
    void onUserInfoReady();//成功更新数据后的回调
}
