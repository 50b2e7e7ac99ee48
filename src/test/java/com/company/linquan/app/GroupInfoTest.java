/*
 * Tests of the group management screens for seed group 4001: renaming, nickname, managers,
 * ownership transfer, announcement, member names, the member list, the invite code and leaving.
 * Most tests start GroupInfoActivity through info and tap one of its rows. They take the intent it
 * asked for with nextStarted, start that child screen by hand, and then check the changed groups
 * or groupMembers row in the backend. The tests expect memberRole 1 for the owner, 2 for a manager
 * and 3 for other members. The list and row helpers are imported from GroupManageTest.
 */
package com.company.linquan.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.business.session.moduleGroupManage.AddManagerActivity;
import com.netease.nim.uikit.business.session.moduleGroupManage.ChangeOwnerActivity;
import com.netease.nim.uikit.business.session.moduleGroupManage.DeleteManagerActivity;
import com.netease.nim.uikit.business.session.moduleGroupManage.GroupAnnouncementActivity;
import com.netease.nim.uikit.business.session.moduleGroupManage.GroupInfoActivity;
import com.netease.nim.uikit.business.session.moduleGroupManage.GroupManagersActivity;
import com.netease.nim.uikit.business.session.moduleGroupManage.GroupNameActivity;
import com.netease.nim.uikit.business.session.moduleGroupManage.InviteCodeActivity;
import com.netease.nim.uikit.business.session.moduleGroupManage.MoreMemberActivity;
import com.netease.nim.uikit.business.session.moduleGroupManage.UpdateMemberNameActivity;
import com.netease.nim.uikit.business.session.viewholder.AnnouncementCardAttachment;
import com.netease.nim.uikit.business.session.viewholder.CustomAttachParser;
import com.netease.nim.uikit.common.view.NimDelEditText;
import com.netease.nim.uikit.visitinfo.VisitInfomation;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.company.linquan.app.GroupManageTest.list;
import static com.company.linquan.app.GroupManageTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GroupInfoTest extends AppTestSupport {

    /** The info screen of seed group 4001 for the seed doctor, its member grid loaded. */
    GroupInfoActivity info(String doctorId) {
        logIn(doctorId);
        GroupInfoActivity info = start(GroupInfoActivity.class, new Intent().putExtra("groupId", "4001"));
        // The member grid is expected to have seven tiles for doctors 1 and 2 and six for anyone
        // else. Tile 6 is the one whose screen gets type del.
        list(info, R.id.recycler_view, "1".equals(doctorId) || "2".equals(doctorId) ? 7 : 6);
        return info;
    }

    /** Taps a row of the info screen and starts the screen it asks for. */
    static <T extends Activity> T open(Activity from, int rowId, Class<T> type) {
        // Starts whatever intent the row click recorded, cast to the requested screen type.
        from.findViewById(rowId).performClick();
        return start(type, nextStarted());
    }

    JSONObject member(String memberId) {
        // Finds a member of group 4001 by memberId. It returns null once that member has left,
        // which aManagerLeavesAndTheScreenCloses relies on.
        return backend.where("groupMembers", "groupId", "4001").stream().filter(m -> memberId.equals(m.getString("memberId"))).findFirst().orElse(null);
    }

    /** Picks the only row of a member picker and confirms. */
    static void pickOnly(Activity picker) {
        // The picker must list exactly one candidate. Tapping it and confirming must finish the
        // picker, which the wait checks.
        row(list(picker, R.id.recycler_view, 1), 0).performClick();
        picker.findViewById(R.id.confirm_btn).performClick();
        waitFor(picker::isFinishing);
    }

    @Test
    public void showsTheGroupFromItsSession() {
        GroupInfoActivity info = info("1");
        List<String> texts = visibleTexts(info.getWindow().getDecorView());
        assertTrue(texts.containsAll(java.util.Arrays.asList("内科医患交流群", "王主任", "李医生", "刘患者", "添加", "删除")));
        // Loading the screen as doctor 1 stores role 1 in the VisitInfomation singleton.
        assertEquals("1", VisitInfomation.getInstance().getMemberRole());
    }

    @Test
    public void renamesTheGroup() {
        GroupInfoActivity info = info("1");
        info.findViewById(R.id.group_name_layout).performClick();
        Intent intent = nextStarted();
        GroupNameActivity screen = start(GroupNameActivity.class, intent);
        ((NimDelEditText) screen.findViewById(R.id.group_name)).setText("内科慢病群");
        screen.findViewById(R.id.confirm_btn).performClick();
        waitFor(screen::isFinishing);
        assertEquals("内科慢病群", backend.find("groups", "id", "4001").getString("name"));
        // The rename screen's result is handed back by hand, and the group name text must then
        // change to the new name.
        shadowOf(info).receiveResult(intent, Activity.RESULT_OK, new Intent());
        waitFor(() -> "内科慢病群".equals(((TextView) info.findViewById(R.id.group_name)).getText().toString()));
    }

    @Test
    public void aTileTappedBeforeTheReloadAfterAChildScreenOpensItsScreen() {
        GroupInfoActivity info = info("1");
        info.findViewById(R.id.group_name_layout).performClick();
        // A result arrives and the grid is tapped right away, without waiting for the reload. Tile
        // 6 must still start its screen with type del.
        shadowOf(info).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent());
        row(info.findViewById(R.id.recycler_view), 6).performClick();
        assertEquals("del", nextStarted().getStringExtra("type"));
    }

    @Test
    public void changesMyNickname() {
        // Doctor 2 changes his own member name in the group.
        GroupNameActivity screen = open(info("2"), R.id.my_nickname_layout, GroupNameActivity.class);
        ((NimDelEditText) screen.findViewById(R.id.group_name)).setText("李主治");
        screen.findViewById(R.id.confirm_btn).performClick();
        waitFor(screen::isFinishing);
        assertEquals("李主治", member("2").getString("memberName"));
    }

    @Test
    public void addsAManager() {
        GroupManagersActivity managers = open(info("1"), R.id.group_manager_layout, GroupManagersActivity.class);
        // 李医生, 添加, 删除
        row(list(managers, R.id.recycler_view, 3), 1).performClick();
        // The add picker offers a single member, 3, who must end up with role 2.
        pickOnly(start(AddManagerActivity.class, nextStarted()));
        assertEquals("2", member("3").getString("memberRole"));
    }

    @Test
    public void removesAManager() {
        logIn("1");
        // Started directly with memberRole 1, the manager list has three rows, and row 2 opens the
        // delete picker.
        GroupManagersActivity managers = start(GroupManagersActivity.class, new Intent().putExtra("groupId", "4001").putExtra("memberRole", "1"));
        row(list(managers, R.id.recycler_view, 3), 2).performClick();
        Intent intent = nextStarted();
        assertEquals("del", intent.getStringExtra("type"));
        pickOnly(start(DeleteManagerActivity.class, intent));
        assertEquals("3", member("2").getString("memberRole"));
    }

    @Test
    public void transfersOwnershipToAManager() {
        // Owner 1 hands the group to manager 2, so their roles become 2 and 1.
        pickOnly(open(info("1"), R.id.group_manager_given_layout, ChangeOwnerActivity.class));
        assertEquals("1", member("2").getString("memberRole"));
        assertEquals("2", member("1").getString("memberRole"));
    }

    @Test
    public void editsTheAnnouncementAndPostsItsCardInTheChat() {
        GroupAnnouncementActivity screen = open(info("1"), R.id.group_announcement_layout, GroupAnnouncementActivity.class);
        // Waits until the latest dialog is dismissed, so that the edit field holds the loaded
        // announcement.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        EditText text = screen.findViewById(R.id.announcement_edit);
        assertEquals("每周三下午复诊，请按时到院。", text.getText().toString());
        text.setText("本周三停诊一次");
        screen.findViewById(R.id.confirm_btn).performClick();
        waitFor(screen::isFinishing);
        assertEquals("本周三停诊一次", backend.find("groups", "id", "4001").getString("announcement"));

        // Registering the parser lets the queried messages carry typed attachments, so the last
        // one can be cast to AnnouncementCardAttachment.
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        List<List<IMMessage>> chat = new java.util.ArrayList<>();
        // The query answers through a callback. Collecting its list lets waitFor poll, and the
        // last of up to 100 team messages is taken as the posted card.
        NIMClient.getService(MsgService.class).queryMessageList("4001", SessionTypeEnum.Team, 100).setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
            @Override
            public void onResult(int code, List<IMMessage> messages, Throwable exception) {
                chat.add(messages);
            }
        });
        waitFor(() -> !chat.isEmpty());
        List<IMMessage> messages = chat.get(0);
        AnnouncementCardAttachment card = (AnnouncementCardAttachment) messages.get(messages.size() - 1).getAttachment();
        assertEquals("本周三停诊一次", card.getAnnouncement());
    }

    @Test
    public void updatesAMembersName() {
        UpdateMemberNameActivity screen = open(info("1"), R.id.update_member_name_layout, UpdateMemberNameActivity.class);
        RecyclerView members = list(screen, R.id.recycler_view, 5);
        // Row 2 is member 3. The dialog's custom view is the EditText, reached through
        // Robolectric's ShadowAlertDialog.
        row(members, 2).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ShadowAlertDialog) Shadow.extract(dialog)).getView()).setText("张主治");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Rereads row 2 until it shows the new name, then checks the backend row.
        waitFor(() -> "张主治".equals(((TextView) row(members, 2).findViewById(R.id.list_item_name)).getText().toString()));
        assertEquals("张主治", member("3").getString("memberName"));
    }

    @Test
    public void showsAllMembers() {
        MoreMemberActivity screen = open(info("1"), R.id.more_member_layout, MoreMemberActivity.class);
        RecyclerView members = list(screen, R.id.recycler_view, 5);
        // Row 4, the last of the five members, must be the patient.
        assertEquals("刘患者", ((TextView) row(members, 4).findViewById(R.id.list_item_name)).getText().toString());
    }

    @Test
    public void showsTheInviteQrCode() {
        InviteCodeActivity screen = open(info("1"), R.id.invite_code_layout, InviteCodeActivity.class);
        // The test passes once the QR image has a drawable; there is no other assertion.
        waitFor(() -> ((ImageView) screen.findViewById(R.id.me_image)).getDrawable() != null);
    }

    @Test
    public void aManagerLeavesAndTheScreenCloses() {
        GroupInfoActivity info = info("2");
        // Doctor 2, a manager, can leave after confirming. The screen then finishes and his member
        // row is gone.
        info.findViewById(R.id.delete_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.positiveButton).performClick();
        waitFor(info::isFinishing);
        assertNull(member("2"));
    }

    @Test
    public void theOwnerMayNotLeave() {
        GroupInfoActivity info = info("1");
        // For the owner the same button only shows a toast, and the member row stays.
        info.findViewById(R.id.delete_btn).performClick();
        assertEquals("请先将群管理权转让给其他管理员", ShadowToast.getTextOfLatestToast());
        assertNotNull(member("1"));
    }
}
