/*
 * Base for custom message attachments. Subclasses supply packData and parseData, toJson wraps
 * their data with the type through CustomAttachParser.packData, and fromJson feeds parsed data
 * back in.
 */
package com.netease.nim.uikit.business.session.viewholder;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * 聊天界面自定义消息附件基类
 */
public abstract class CustomAttachment implements MsgAttachment {

    protected int type;

    public CustomAttachment(int type) {
        this.type = type;
    }

    /**
     * Null data skips parseData, so subclass fields keep their defaults.
     */
    public void fromJson(JSONObject data) {
        if (data != null) {
            parseData(data);
        }
    }

    public int getType() {
        return this.type;
    }

    @Override
    public String toJson(boolean send) {
        return CustomAttachParser.packData(this.type, packData());
    }

    protected abstract JSONObject packData();

    protected abstract void parseData(JSONObject data);

}
