// Stand-in for the chat SDK's user profile service: the fields given are stored in memory for the
// signed-in account, answered with code 200.
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.PendingCall;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;

import java.util.HashMap;
import java.util.Map;

public class UserService {

    private final Map<String, Map<UserInfoFieldEnum, Object>> users = new HashMap<>();

    private UserService() {
    }

    public InvocationFuture<Void> updateUserInfo(Map<UserInfoFieldEnum, Object> fields) {
        String account = NIMClient.getService(AuthService.class).getLoginAccount();
        Map<UserInfoFieldEnum, Object> info = users.get(account);
        if (info == null) {
            info = new HashMap<>();
            users.put(account, info);
        }
        info.putAll(fields);
        return new PendingCall<>(200, null, null);
    }

    public Map<UserInfoFieldEnum, Object> getUserInfo(String account) {
        return users.get(account);
    }
}
