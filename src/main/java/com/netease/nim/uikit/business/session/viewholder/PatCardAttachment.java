package com.netease.nim.uikit.business.session.viewholder;

import com.alibaba.fastjson.JSONObject;

/**
 * Card message for a patient; it carries no fields, only its type.
 */
public class PatCardAttachment extends CustomAttachment {

    public PatCardAttachment() {
        super(CustomAttachmentType.PatCard);
    }

    @Override
    protected JSONObject packData() {
        return null;
    }

    @Override
    protected void parseData(JSONObject data) {
    }
}
