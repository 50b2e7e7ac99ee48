package com.company.linquan.app.moduleSplash;

/**
 * What SplashActivity asks of its presenter: the version check, which is the login by unique id.
 */
public interface ISplashPresenter {
    void loadVersionInfo(String version);
}
