package com.netease.nim.uikit.business.session.viewholder;

import com.alibaba.fastjson.JSONObject;

/**
 * Card message for a prescription; it carries no fields, only its type.
 */
public class RecipeCardAttachment extends CustomAttachment {

    public RecipeCardAttachment() {
        super(CustomAttachmentType.RecipeCard);
    }

    @Override
    protected JSONObject packData() {
        return null;
    }

    @Override
    protected void parseData(JSONObject data) {
    }
}
