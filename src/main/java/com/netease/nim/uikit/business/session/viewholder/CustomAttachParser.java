/*
 * Converts between a custom attachment and the JSON form {"type":n,"data":{...}}. parse picks the
 * subclass from the type code and lets it read the data object. packData builds the same shape and
 * is what CustomAttachment.toJson calls, so both directions share the type and data keys.
 */
package com.netease.nim.uikit.business.session.viewholder;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

/**
 * 自定义消息附件解析器
 */
public class CustomAttachParser implements MsgAttachmentParser {

    private static final String KEY_TYPE = "type";
    private static final String KEY_DATA = "data";

    @Override
    public MsgAttachment parse(String json) {
        CustomAttachment attachment = null;
        try {
            JSONObject object = JSONObject.parseObject(json);
            // getIntValue yields 0 when type is missing, which matches no case, so parse returns
            // null.
            int type = object.getIntValue(KEY_TYPE);
            JSONObject data = object.getJSONObject(KEY_DATA);
            // Only PatCard, AdviceCard, RecipeCard and AnnouncementCard are handled; other codes,
            // for example Guess (1), fall to default and give null.
            switch (type) {
                case CustomAttachmentType.PatCard:
                    attachment = new PatCardAttachment();
                    break;
                case CustomAttachmentType.AdviceCard:
                    attachment = new AdviceCardAttachment();
                    break;
                case CustomAttachmentType.RecipeCard:
                    attachment = new RecipeCardAttachment();
                    break;
                case CustomAttachmentType.AnnouncementCard:
                    attachment = new AnnouncementCardAttachment();
                    break;

                default:
                    break;
            }

            if (attachment != null) {
                attachment.fromJson(data);
            }
        } catch (Exception ignored) {

        }

        // Null is returned for unparseable JSON, for unknown types, or when anything inside the
        // try throws, because the exception is swallowed.
        return attachment;
    }

    public static String packData(int type, JSONObject data) {
        JSONObject object = new JSONObject();
        object.put(KEY_TYPE, type);
        // With null data the data key is left out; parse then reads null data and fromJson skips
        // parseData.
        if (data != null) {
            object.put(KEY_DATA, data);
        }
        return object.toJSONString();
    }
}
