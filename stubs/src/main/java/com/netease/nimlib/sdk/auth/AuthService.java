// Stand-in for the chat SDK's sign-in service: a login succeeds when both the account and the
// token are non-empty (the account is then the signed-in one), else it fails with code 302. The
// answer comes as a network reply does, a moment later.
package com.netease.nimlib.sdk.auth;

import android.text.TextUtils;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.PendingCall;

public class AuthService {

    private static final long LATENCY_MILLIS = 1000;

    private String account;

    private AuthService() {
    }

    public AbortableFuture<LoginInfo> login(final LoginInfo info) {
        if (TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
            return new PendingCall<>(302, null, null, LATENCY_MILLIS);
        }
        return new PendingCall<>(200, info, () -> account = info.getAccount(), LATENCY_MILLIS);
    }

    public String getLoginAccount() {
        return account;
    }
}
