/*
 * Drives the chat session screen with the app's additions: advice and announcement cards, the 补录医嘱
 * action, and the group-info entry of team sessions. chatLogIn and openChat set up what the splash
 * and patient screens would leave behind, while send and lastMessage talk directly to the chat
 * SDK's MsgService to plant messages or read them back. Because Robolectric does not launch
 * activities, each screen is started from the intent the app asked for, read with nextStarted or
 * waitStarted. The base class clears the SDK's services before each test, so messages sent in one
 * test do not carry over to the next.
 */
package com.company.linquan.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.company.linquan.app.moduleHome.HomeActivity;
import com.company.linquan.app.moduleWork.ui.GroupManageActivity;
import com.company.linquan.app.nim.helper.SessionHelper;
import com.netease.nim.uikit.api.ChatSessionActivity;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.moduleAddDocAdvice.DocAdviceInfoActivity;
import com.netease.nim.uikit.business.session.moduleAddDocAdvice.DocAdviceInfotActivity;
import com.netease.nim.uikit.business.session.moduleGroupManage.GroupAnnouncementActivity;
import com.netease.nim.uikit.business.session.moduleGroupManage.GroupAnnouncementNormalActivity;
import com.netease.nim.uikit.business.session.viewholder.AdviceCardAttachment;
import com.netease.nim.uikit.business.session.viewholder.AnnouncementCardAttachment;
import com.netease.nim.uikit.visitinfo.VisitInfomation;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The session screen with the app's cards, its 补录医嘱 action and the group-info entry. */
public class ChatTest extends AppTestSupport {

    /** Logs the seed doctor in, to the backend's side and to the chat, as the splash screen does. */
    static void chatLogIn(AppTestSupport test, String doctorId) {
        // Fills the backend-side login state first; the chat login then uses the same doctor's
        // accountId.
        test.logIn(doctorId);
        String account = test.backend.find("doctors", "id", doctorId).getString("accountId");
        // The token is built from the account name; because the login completes asynchronously,
        // the account is polled until AuthService reports it.
        NimUIKit.login(new LoginInfo(account, "token-" + account), null);
        waitFor(() -> account.equals(NIMClient.getService(AuthService.class).getLoginAccount()));
        SessionHelper.init();
    }

    /** Opens the chat with a patient the way the patient screens do. */
    static ChatSessionActivity openChat(String patientAccount) {
        // Sets the patient the way the patient screens do before they open a chat.
        VisitInfomation.getInstance().setWyyID(patientAccount);
        // startP2PSession needs an activity context, so a bare activity is built; the session
        // intent it asks for is then started by hand.
        NimUIKit.startP2PSession(Robolectric.setupActivity(Activity.class), patientAccount);
        ChatSessionActivity chat = start(ChatSessionActivity.class, nextStarted());
        // A condition that is always true makes waitFor idle the main looper once, which runs
        // pending posts and callbacks.
        waitFor(() -> true);
        return chat;
    }

    static void send(String sessionId, SessionTypeEnum type, MsgAttachment attachment) {
        // The second argument, false, sends the message as a new message rather than as a resend.
        NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createCustomMessage(sessionId, type, attachment), false);
        waitFor(() -> true);
    }

    static IMMessage lastMessage(String sessionId) {
        // A one-element array lets the callback, which runs later, hand its result out of the
        // anonymous class to the waiting loop.
        Object[] box = new Object[1];
        // Asks only for the latest message of the P2P session; the loop below polls until the
        // callback has filled the box.
        NIMClient.getService(MsgService.class).queryMessageList(sessionId, SessionTypeEnum.P2P, 1)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable exception) {
                        // Assumes the session holds at least one message; the box is never filled
                        // otherwise, and waitFor gives up after ten seconds.
                        box[0] = result.get(0);
                    }
                });
        waitFor(() -> box[0] != null);
        return (IMMessage) box[0];
    }

    /** Taps the button of the screen showing this text. */
    static void click(Activity activity, String text) {
        // If no Button carries exactly this text, find returns null and performClick throws a
        // NullPointerException.
        find(activity.getWindow().getDecorView(), text).performClick();
        waitFor(() -> true);
    }

    /**
     * Searches depth-first and returns the first Button whose text matches exactly; TextViews with
     * the same text are ignored.
     */
    private static View find(View view, String text) {
        if (view instanceof Button && text.equals(((Button) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Polls because the start can follow asynchronous work; every poll takes the next started
     * intent, so the first non-null one is returned.
     */
    static Intent waitStarted() {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = nextStarted()) != null);
        return started[0];
    }

    /**
     * Builds the card the app sends once an advice has been issued; the inquiry id is the record
     * the card opens.
     */
    private static AdviceCardAttachment adviceCard(String id) {
        AdviceCardAttachment card = new AdviceCardAttachment();
        card.setContent("医嘱开具成功，点击查看详情>>");
        card.setInquiryid(id);
        return card;
    }

    @Test
    public void p2pSessionShowsTextAndAdviceCard() {
        chatLogIn(this, "1");
        // Sent before the screen opens, so the card is already in the history when the session
        // loads.
        send("pat102", SessionTypeEnum.P2P, adviceCard("3302"));
        ChatSessionActivity chat = openChat("pat102");
        // Types into the first EditText found depth-first in the window, which is taken to be the
        // message input.
        firstEditText(chat.getWindow().getDecorView()).setText("明天来复诊");
        click(chat, "发送");

        List<String> texts = visibleTexts(chat.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("医嘱开具成功，点击查看详情>>"));
        assertTrue(texts.contains("明天来复诊"));
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void adviceCardOpensItsRecord() {
        chatLogIn(this, "1");
        send("pat103", SessionTypeEnum.P2P, adviceCard("3301"));
        ChatSessionActivity chat = openChat("pat103");
        // The advice card is laid out in the unsupported-message container of the item layout, and
        // clicking it should ask for the detail screen with the record id.
        chat.findViewById(R.id.message_item_unsupport_container).performClick();

        Intent detail = nextStarted();
        assertEquals(DocAdviceInfotActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("3301", detail.getStringExtra("id"));
    }

    @Test
    public void announcementCardShowsItsText() {
        chatLogIn(this, "1");
        AnnouncementCardAttachment card = new AnnouncementCardAttachment();
        card.setAnnouncement("周五下午停诊");
        card.setGroupId("3501");
        send("3501", SessionTypeEnum.Team, card);
        NimUIKit.startTeamSession(Robolectric.setupActivity(Activity.class), "3501");
        ChatSessionActivity chat = start(ChatSessionActivity.class, nextStarted());
        waitFor(() -> true);

        List<String> texts = visibleTexts(chat.getWindow().getDecorView());
        // The card shows a header of its own in addition to the announcement text.
        assertTrue(texts.toString(), texts.contains("群公告"));
        assertTrue(texts.contains("周五下午停诊"));
    }

    /** Opens the 消息 tab's session with this name. */
    private static ChatSessionActivity openFromMessageTab(String name) {
        // Index 2 opens the home screen on its message tab; the session list fills asynchronously.
        ListView sessions = start(HomeActivity.class, new Intent().putExtra("index", 2)).findViewById(R.id.home_message_list);
        waitFor(() -> sessions.getCount() > 0);
        for (int i = 0; i < sessions.getCount(); i++) {
            // Each adapter item is compared with the name directly, so every matching row is
            // clicked, not only the first.
            if (name.equals(sessions.getItemAtPosition(i))) {
                sessions.performItemClick(null, i, 0);
            }
        }
        return start(ChatSessionActivity.class, waitStarted());
    }

    @Test
    public void adviceActionTakesThePatientOfTheChatOpenedFromTheMessageTab() {
        chatLogIn(this, "1");
        send("pat102", SessionTypeEnum.P2P, adviceCard("3302"));
        // left by an earlier chat with 陈患者
        VisitInfomation.getInstance().setWyyID("pat101");
        // Opening from the message tab leaves the stale WyyID in place, so the form must show the
        // patient of pat102 and not that of pat101.
        click(openFromMessageTab("pat102"), "补录医嘱");
        DocAdviceInfoActivity form = start(DocAdviceInfoActivity.class, waitStarted());
        assertTrue(visibleTexts(form.getWindow().getDecorView()).contains("刘患者"));
    }

    private static String announcementOpens(ChatSessionActivity chat) {
        chat.findViewById(R.id.message_item_announcement_container).performClick();
        // Reports which screen the announcement card asked for, by class name.
        return nextStarted().getComponent().getClassName();
    }

    @Test
    public void announcementCardOpensTheScreenOfTheDoctorsRoleInThatGroup() {
        chatLogIn(this, "1");
        // Each group gets its own card, so both sessions have an announcement to tap.
        for (String group : new String[]{"4001", "4002"}) {
            AnnouncementCardAttachment card = new AnnouncementCardAttachment();
            card.setAnnouncement("周五下午停诊");
            card.setGroupId(group);
            send(group, SessionTypeEnum.Team, card);
        }
        // an ordinary member of 4002, from 群组管理's list
        RecyclerView groups = GroupManageTest.list(start(GroupManageActivity.class, new Intent()), R.id.recycler_view, 2);
        // Row 1 of the two-row group list opens the session of group 4002.
        GroupManageTest.row(groups, 1).performClick();
        assertEquals(GroupAnnouncementNormalActivity.class.getName(), announcementOpens(start(ChatSessionActivity.class, nextStarted())));
        // the owner of 4001, from the 消息 tab
        assertEquals(GroupAnnouncementActivity.class.getName(), announcementOpens(openFromMessageTab("群聊 4001")));
    }

    @Test
    public void teamSessionOffersGroupInfo() {
        chatLogIn(this, "1");
        // Team 3501 is opened directly, without any message sent first.
        NimUIKit.startTeamSession(Robolectric.setupActivity(Activity.class), "3501");
        ChatSessionActivity chat = start(ChatSessionActivity.class, nextStarted());
        click(chat, "群聊信息");

        Intent info = nextStarted();
        // The group-info screen is checked by its class name string, and it must receive the team
        // id as groupId.
        assertEquals("com.netease.nim.uikit.business.session.moduleGroupManage.GroupInfoActivity", info.getComponent().getClassName());
        assertEquals("3501", info.getStringExtra("groupId"));
    }
}
