/*
 * Holds a card message's text and advice record id, and maps them to and from the attachment's
 * JSON under the keys "content" and "inquiryid". packData and parseData share these constants, so
 * the two directions stay in step.
 */
package com.netease.nim.uikit.business.session.viewholder;

import com.alibaba.fastjson.JSONObject;

/**
 * Card message for a medical advice just added: the text shown and the advice record's id.
 */
public class AdviceCardAttachment extends CustomAttachment {
    private final String CONTENT = "content";
    private final String INQUIRY_ID = "inquiryid";
    private String content;
    private String inquiryid;

    public AdviceCardAttachment() {
        super(CustomAttachmentType.AdviceCard);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getInquiryid() {
        return inquiryid;
    }

    public void setInquiryid(String inquiryid) {
        this.inquiryid = inquiryid;
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(CONTENT, content);
        data.put(INQUIRY_ID, inquiryid);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        // fastjson's getString gives null for a missing key, so a card without one of these keys
        // leaves that field null.
        this.content = data.getString(CONTENT);
        this.inquiryid = data.getString(INQUIRY_ID);
    }
}
