/*
 * Sets up the app's chat customisation in one call: it registers a parser for custom message
 * attachments, maps each card attachment class to the view holder that draws it, and installs the
 * common customisations for one-to-one and team sessions. Each call builds new customisation
 * objects and hands them to NimUIKit.
 */
package com.company.linquan.app.nim.helper;

import com.company.linquan.app.nim.session.MsgViewHolderAdviceCard;
import com.company.linquan.app.nim.session.MsgViewHolderAnnouncementCard;
import com.company.linquan.app.nim.session.MsgViewHolderRecipeCard;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.SessionCustomization;
import com.netease.nim.uikit.business.session.actions.DocAdviceAction;
import com.netease.nim.uikit.business.session.moduleGroupManage.GroupInfoActivity;
import com.netease.nim.uikit.business.session.viewholder.AdviceCardAttachment;
import com.netease.nim.uikit.business.session.viewholder.AnnouncementCardAttachment;
import com.netease.nim.uikit.business.session.viewholder.CustomAttachParser;
import com.netease.nim.uikit.business.session.viewholder.RecipeCardAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;

/**
 * The app's chat customisation, set up after each successful login: the card messages, the
 * 补录医嘱 action of a P2P session and the group-info entry of a team session.
 */
public class SessionHelper {
    public static void init() {
        // The parser turns custom message payloads into attachment objects; a card is drawn by a
        // holder registered below only when its parsed attachment is of that holder's attachment
        // class.
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());

        NimUIKit.registerMsgItemViewHolder(AdviceCardAttachment.class, MsgViewHolderAdviceCard.class);
        NimUIKit.registerMsgItemViewHolder(RecipeCardAttachment.class, MsgViewHolderRecipeCard.class);
        NimUIKit.registerMsgItemViewHolder(AnnouncementCardAttachment.class, MsgViewHolderAnnouncementCard.class);

        // Adds DocAdviceAction to the action list of every one-to-one session.
        SessionCustomization p2pCustomization = new SessionCustomization();
        p2pCustomization.actions.add(new DocAdviceAction());
        NimUIKit.setCommonP2PSessionCustomization(p2pCustomization);

        // Team sessions get GroupInfoActivity as their team info screen and no extra actions.
        SessionCustomization teamCustomization = new SessionCustomization();
        teamCustomization.teamInfoActivity = GroupInfoActivity.class;
        NimUIKit.setCommonTeamSessionCustomization(teamCustomization);
    }
}
