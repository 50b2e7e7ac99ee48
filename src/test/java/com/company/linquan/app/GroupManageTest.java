/*
 * Drives the group chat screens as UI tests. Each test logs in a doctor and starts the group list,
 * doctor picker, patient picker or group info activity, then taps rows and buttons. It then checks
 * the chat intent that was started, the toast shown, or the groups and groupMembers rows left in
 * the backend. The static helpers wait for a RecyclerView's loaded row count and lay it out before
 * any tap, so tests index rows only after the asynchronous load.
 */
package com.company.linquan.app;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.company.linquan.app.moduleWork.ui.GroupManageActivity;
import com.netease.nim.uikit.business.session.moduleGroupManage.GroupInfoActivity;
import com.netease.nim.uikit.business.session.moduleGroupManage.SelectDocActivity;
import com.netease.nim.uikit.business.session.moduleGroupManage.SelectPatActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GroupManageTest extends AppTestSupport {

    /** The row at position, laid out. */
    static View row(RecyclerView list, int position) {
        // Measuring at an exact 1080 by 4000 pixels and laying out makes the list bind holders for
        // the rows that fit. findViewHolderForAdapterPosition finds only bound rows, so a position
        // outside the laid-out range gives null and the itemView read throws NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static RecyclerView list(android.app.Activity activity, int id, int count) {
        RecyclerView list = activity.findViewById(id);
        waitFor(() -> list.getAdapter().getItemCount() == count);
        return list;
    }

    /** The member ids of a group in the backend. */
    List<String> members(String groupId) {
        List<String> ids = new ArrayList<>();
        // The order comes from backend.where, and tests compare the result with ordered lists such
        // as 1, 2, 101, so they depend on it.
        backend.where("groupMembers", "groupId", groupId).forEach(m -> ids.add(m.getString("memberId")));
        return ids;
    }

    static Intent started() {
        // Peeking does not consume the intent; once one exists it is taken through nextStarted,
        // which covers a start that comes after an asynchronous save.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return nextStarted();
    }

    /** Confirms the create dialog with a group name. */
    static void nameGroup(SelectDocActivity picker, String name) {
        // In create mode bind_all opens the naming dialog, which is then read as the latest
        // dialog.
        picker.findViewById(R.id.bind_all).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.message)).setText(name);
        dialog.findViewById(R.id.positiveButton).performClick();
    }

    @Test
    public void listsTheDoctorsGroupsAndOpensOnesChat() {
        logIn("1");
        GroupManageActivity screen = start(GroupManageActivity.class, new Intent());
        RecyclerView groups = list(screen, R.id.recycler_view, 2);
        assertEquals("内科医患交流群", ((TextView) row(groups, 0)).getText().toString());
        row(groups, 1).performClick();
        // Tapping the second group opens its chat session, whose account extra is the group id
        // 4002.
        Intent chat = nextStarted();
        assertEquals("com.netease.nim.uikit.api.ChatSessionActivity", chat.getComponent().getClassName());
        assertEquals("4002", chat.getStringExtra("account"));
    }

    @Test
    public void createsAGroupWithTwoDoctorsAndAPatientAndOpensItsChat() {
        logIn("1");
        start(GroupManageActivity.class, new Intent()).findViewById(R.id.create_group).performClick();
        SelectDocActivity picker = start(SelectDocActivity.class, nextStarted());
        // 王医生 (who creates, a workstation manager too) comes locked and picked, then 李医生, 张医生
        RecyclerView doctors = list(picker, R.id.doc_recycler, 3);
        row(doctors, 1).performClick();
        // select_pat switches to the patient list. Picking its first row makes three members: the
        // locked creator, the second doctor and one patient, as the label 确定(3) shows.
        picker.findViewById(R.id.select_pat).performClick();
        row(list(picker, R.id.pat_recycler, 3), 0).performClick();
        assertEquals("确定(3)", ((TextView) picker.findViewById(R.id.confirm_txt)).getText().toString());
        nameGroup(picker, "心内随访群");

        Intent chat = started();
        // The chat account must be the id the backend gave the new group. Members are stored
        // creator first, and that first row carries memberRole 1.
        String tid = backend.find("groups", "name", "心内随访群").getString("id");
        assertEquals(tid, chat.getStringExtra("account"));
        assertEquals(Arrays.asList("1", "2", "101"), members(tid));
        assertEquals("1", backend.where("groupMembers", "groupId", tid).get(0).getString("memberRole"));
    }

    @Test
    public void refusesAGroupOfFewerThanTwo() {
        logIn("1");
        SelectDocActivity picker = start(SelectDocActivity.class, new Intent());
        list(picker, R.id.doc_recycler, 3);
        // With only the locked creator picked the count is one, below the two a group needs.
        // Naming is refused with a toast and no groups row is written.
        nameGroup(picker, "一人群");
        assertEquals("请选择至少一个群成员", ShadowToast.getTextOfLatestToast());
        assertNull(backend.find("groups", "name", "一人群"));
    }

    @Test
    public void aTapUnderASearchFilterPicksTheRowShown() {
        logIn("1");
        SelectDocActivity picker = start(SelectDocActivity.class, new Intent());
        RecyclerView doctors = list(picker, R.id.doc_recycler, 3);
        ((EditText) ((ViewGroup) picker.findViewById(R.id.select_search)).getChildAt(0)).setText("张");
        // Position 0 now means the first filtered row, so the count rises to 2 and member 3 is
        // stored, not the creator who is row 0 of the unfiltered list.
        row(doctors, 0).performClick();
        assertEquals("确定(2)", ((TextView) picker.findViewById(R.id.confirm_txt)).getText().toString());
        nameGroup(picker, "外科会诊群");
        waitFor(() -> backend.find("groups", "name", "外科会诊群") != null);
        assertEquals(Arrays.asList("1", "3"), members(backend.find("groups", "name", "外科会诊群").getString("id")));
    }

    @Test
    public void theOwnerAddsADoctorFromTheGroupInfo() {
        logIn("2");
        GroupInfoActivity info = start(GroupInfoActivity.class, new Intent().putExtra("groupId", "4002"));
        // 李医生, 王医生, 周医生, 添加, 删除
        row(list(info, R.id.recycler_view, 5), 3).performClick();
        Intent intent = nextStarted();
        assertEquals("add", intent.getStringExtra("type"));
        SelectDocActivity picker = start(SelectDocActivity.class, intent);
        // In add mode the picker lists one doctor, and bind_all adds the pick directly, with no
        // naming dialog, then finishes the picker.
        row(list(picker, R.id.doc_recycler, 1), 0).performClick();
        picker.findViewById(R.id.bind_all).performClick();
        waitFor(() -> members("4002").contains("3"));
        waitFor(picker::isFinishing);
    }

    @Test
    public void anOrdinaryMemberAddsAPatient() {
        logIn("1");
        GroupInfoActivity info = start(GroupInfoActivity.class, new Intent().putExtra("groupId", "4002"));
        // 李医生, 王医生, 周医生, 添加
        row(list(info, R.id.recycler_view, 4), 3).performClick();
        SelectPatActivity picker = start(SelectPatActivity.class, nextStarted());
        row(list(picker, R.id.recycler_view, 3), 0).performClick();
        picker.findViewById(R.id.confirm_btn).performClick();
        waitFor(() -> members("4002").contains("101"));
    }

    @Test
    public void theOwnerRemovesAMember() {
        logIn("1");
        GroupInfoActivity info = start(GroupInfoActivity.class, new Intent().putExtra("groupId", "4001"));
        // five members, 添加, 删除
        row(list(info, R.id.recycler_view, 7), 6).performClick();
        SelectDocActivity picker = start(SelectDocActivity.class, nextStarted());
        row(list(picker, R.id.doc_recycler, 3), 2).performClick();
        picker.findViewById(R.id.bind_all).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定删除该成员吗？", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        dialog.findViewById(R.id.positiveButton).performClick();
        waitFor(() -> !members("4001").contains("3"));
        // Member 2 remaining shows that only the picked member 3 is removed.
        assertTrue(members("4001").contains("2"));
    }
}
