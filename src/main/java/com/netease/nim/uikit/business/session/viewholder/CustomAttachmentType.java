/*
 * Numeric type codes written into each attachment's type field and switched on by
 * CustomAttachParser.parse.
 */
package com.netease.nim.uikit.business.session.viewholder;

/**
 * 自定义消息附件中的type字段
 */
public interface CustomAttachmentType {
    int Guess = 0x01;
    int SnapChat = 0x02;
    int Sticker = 0x03;
    int RTS = 0x04;
    int Crops = 0x05;
    int PatCard = 0x07;
    int AdviceCard = 0x08;
    int RecipeCard = 0x09;
    int AnnouncementCard = 0x0a;
}
