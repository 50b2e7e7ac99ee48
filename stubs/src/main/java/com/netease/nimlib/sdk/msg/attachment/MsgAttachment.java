// Stand-in for the chat SDK's message attachment: a custom message's payload, stored as its JSON.
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachment {

    String toJson(boolean send);
}
