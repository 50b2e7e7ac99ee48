// Stand-in for the chat SDK's message: the session it belongs to, its sender and its attachment
// (a custom message) or its text (a text message).
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * A class built directly through its constructors, unlike the SDK, where IMMessage is an interface
 * and messages come from MessageBuilder.
 */
public class IMMessage {

    private final String sessionId;
    private final SessionTypeEnum sessionType;
    private final String fromAccount;
    private final MsgAttachment attachment;
    private String content;

    public IMMessage(String sessionId, SessionTypeEnum sessionType, String fromAccount, MsgAttachment attachment) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.fromAccount = fromAccount;
        this.attachment = attachment;
    }

    public IMMessage(String sessionId, SessionTypeEnum sessionType, String fromAccount, String content) {
        this(sessionId, sessionType, fromAccount, (MsgAttachment) null);
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public String getSessionId() {
        return sessionId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public MsgAttachment getAttachment() {
        return attachment;
    }
}
