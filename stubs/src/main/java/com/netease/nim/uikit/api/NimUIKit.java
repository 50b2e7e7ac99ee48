// Stand-in for the chat UI kit's entry point: login through the chat SDK stand-in, the registrations
// the app makes (message view holders, session customizations), and opening the one plain session
// screen, ChatSessionActivity.
package com.netease.nim.uikit.api;

import android.content.Context;
import android.content.Intent;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.HashMap;
import java.util.Map;

public class NimUIKit {

    private static Context context;
    static final Map<Class<?>, Class<? extends MsgViewHolderBase>> viewHolders = new HashMap<>();
    static SessionCustomization p2pCustomization;
    static SessionCustomization teamCustomization;

    public static AbortableFuture<LoginInfo> login(LoginInfo loginInfo, RequestCallback<LoginInfo> callback) {
        AbortableFuture<LoginInfo> future = NIMClient.getService(AuthService.class).login(loginInfo);
        future.setCallback(callback);
        return future;
    }

    /**
     * The application context of the last session opened.
     */
    public static Context getContext() {
        // Null until startP2PSession or startTeamSession has run, since only startSession sets it,
        // whereas the kit sets it when it is initialized.
        return context;
    }

    public static void startP2PSession(Context context, String account) {
        startSession(context, account, SessionTypeEnum.P2P);
    }

    public static void startTeamSession(Context context, String tid) {
        startSession(context, tid, SessionTypeEnum.Team);
    }

    private static void startSession(Context context, String sessionId, SessionTypeEnum sessionType) {
        NimUIKit.context = context.getApplicationContext();
        Intent intent = new Intent(context, ChatSessionActivity.class);
        intent.putExtra(ChatSessionActivity.EXTRA_ACCOUNT, sessionId);
        intent.putExtra(ChatSessionActivity.EXTRA_TYPE, sessionType);
        context.startActivity(intent);
    }

    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> viewHolder) {
        viewHolders.put(attach, viewHolder);
    }

    public static void setCommonP2PSessionCustomization(SessionCustomization customization) {
        p2pCustomization = customization;
    }

    public static void setCommonTeamSessionCustomization(SessionCustomization customization) {
        teamCustomization = customization;
    }
}
