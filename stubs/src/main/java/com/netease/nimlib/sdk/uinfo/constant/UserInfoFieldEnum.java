// Stand-in for the chat SDK's user profile fields.
package com.netease.nimlib.sdk.uinfo.constant;

public enum UserInfoFieldEnum {
    AVATAR
}
