// Stand-in for the chat SDK's session types: a one-to-one chat, a team (group) chat or a chat room.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    P2P,
    Team,
    ChatRoom
}
