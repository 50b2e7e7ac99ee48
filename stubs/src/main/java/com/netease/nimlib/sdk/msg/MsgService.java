// Stand-in for the chat SDK's message service: sent messages are kept in memory per session, their
// attachments as the JSON they give, and queries parse them back through the registered custom
// attachment parser (no parser, or one that fails: the attachment comes back null).
package com.netease.nimlib.sdk.msg;

import android.text.TextUtils;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.PendingCall;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MsgService {

    // session key -> {from account, attachment JSON, text} in the order sent
    private final Map<String, List<String[]>> sessions = new HashMap<>();
    private MsgAttachmentParser parser;

    private MsgService() {
    }

    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        this.parser = parser;
    }

    /**
     * A message without a session id fails with code 414; resend has no effect on the store.
     */
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        if (TextUtils.isEmpty(message.getSessionId())) {
            return new PendingCall<>(414, null, null);
        }
        MsgAttachment attachment = message.getAttachment();
        List<String[]> list = sessions.get(key(message.getSessionId(), message.getSessionType()));
        if (list == null) {
            list = new ArrayList<>();
            sessions.put(key(message.getSessionId(), message.getSessionType()), list);
        }
        list.add(new String[]{message.getFromAccount(), attachment == null ? null : attachment.toJson(false), message.getContent()});
        return new PendingCall<>(200, null, null);
    }

    /**
     * The last {@code limit} messages of the session, oldest first.
     */
    public InvocationFuture<List<IMMessage>> queryMessageList(String sessionId, SessionTypeEnum sessionType, int limit) {
        List<IMMessage> messages = new ArrayList<>();
        List<String[]> list = sessions.get(key(sessionId, sessionType));
        if (list != null) {
            for (String[] stored : list.subList(Math.max(0, list.size() - limit), list.size())) {
                messages.add(stored[1] == null ? new IMMessage(sessionId, sessionType, stored[0], stored[2])
                        : new IMMessage(sessionId, sessionType, stored[0], parse(stored[1])));
            }
        }
        return new PendingCall<>(200, messages, null);
    }

    /**
     * The sessions that hold messages, each given by its last message.
     */
    public InvocationFuture<List<IMMessage>> queryRecentSessions() {
        List<IMMessage> messages = new ArrayList<>();
        for (Map.Entry<String, List<String[]>> entry : sessions.entrySet()) {
            String[] key = entry.getKey().split("/", 2);
            String[] last = entry.getValue().get(entry.getValue().size() - 1);
            messages.add(new IMMessage(key[1], SessionTypeEnum.valueOf(key[0]), last[0], parse(last[1])));
        }
        return new PendingCall<>(200, messages, null);
    }

    private MsgAttachment parse(String json) {
        if (json == null || parser == null) {
            return null;
        }
        try {
            return parser.parse(json);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String key(String sessionId, SessionTypeEnum sessionType) {
        return sessionType + "/" + sessionId;
    }
}
