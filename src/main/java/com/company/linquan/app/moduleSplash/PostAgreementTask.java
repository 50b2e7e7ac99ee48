package com.company.linquan.app.moduleSplash;

/**
 * Runs 500 ms after the agreement is accepted. A fresh install has no unique id yet, so the next
 * step is the login form (SplashActivity.finishActivity opens it for result 1).
 */
class PostAgreementTask implements Runnable {
    final SplashActivity activity;

    PostAgreementTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finishActivity();
    }
}
