// Stand-in for the chat SDK's custom attachment parser: turns a stored attachment JSON back into
// an attachment.
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachmentParser {

    MsgAttachment parse(String json);
}
