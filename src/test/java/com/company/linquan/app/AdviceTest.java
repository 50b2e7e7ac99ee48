/*
 * Exercises the doctor-advice screens against the in-process backend: the record list and its
 * detail in both the UIKit and app variants, the empty list with a refresh, and adding an item
 * from the chat's 补录医嘱 action. Each test logs a seed doctor in, starts activities with
 * Robolectric, runs the main looper until backend replies arrive, and then checks visible texts,
 * backend records, dialogs and toasts. The form and pickItem helpers drive the add flow: the form
 * starts the search screen, and a picked item either comes back to the form as a result or is
 * refused by a dialog. Some tests change backend records between steps so the add is refused or
 * fails, and then check that the add button stays enabled for a retry.
 */
package com.company.linquan.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.netease.nim.uikit.api.ChatSessionActivity;
import com.netease.nim.uikit.business.session.moduleAddDocAdvice.DocAdviceInfoActivity;
import com.netease.nim.uikit.business.session.moduleAddDocAdvice.DocAdviceInfotActivity;
import com.netease.nim.uikit.business.session.moduleAddDocAdvice.DocAdviceListActivity;
import com.netease.nim.uikit.business.session.moduleAddDocAdvice.SearchAdviceItemActivity;
import com.netease.nim.uikit.business.session.viewholder.AdviceCardAttachment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import cn.refactor.lib.colordialog.ColorDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The advice records, their detail, and adding one from the chat. */
public class AdviceTest extends AppTestSupport {

    /**
     * Gathers the non-empty texts of every visible TextView in the whole window, so assertions see
     * what the screen shows and skip hidden views.
     */
    private static List<String> texts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    /** The add form for a seed visit, as the chat action opens it. */
    private static DocAdviceInfoActivity form(String visitId, String regId) {
        // Opens the form directly with the extras the chat action passes; patientId, regTableId
        // and hisDocJobNum are fixed here, so only the visit and registration vary between tests.
        return start(DocAdviceInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), DocAdviceInfoActivity.class)
                .putExtra("visitName", "陈患者").putExtra("regId", regId).putExtra("visitId", visitId)
                .putExtra("patientId", "101").putExtra("regTableId", "3021").putExtra("hisDocJobNum", "D0001"));
    }

    /** Picks the item on the search screen the form opens; returns that screen. */
    private static SearchAdviceItemActivity pickItem(DocAdviceInfoActivity form, int position) {
        // The click only asks for the search screen to start, and Robolectric does not launch it,
        // so the request is read back with nextStarted and started by hand.
        form.findViewById(R.id.advice_item).performClick();
        Intent request = nextStarted();
        SearchAdviceItemActivity search = start(SearchAdviceItemActivity.class, request);
        ListView list = search.findViewById(R.id.advice_item_list);
        // The list fills from the backend on an io thread; the tests rely on the seed giving four
        // items, with position 0 a lab item and position 2 a check item.
        waitFor(() -> list.getCount() == 4);
        list.performItemClick(null, position, 0);
        // A pick ends in one of two ways: the screen finishes with a result, or a ColorDialog
        // refuses the item and the screen stays open.
        waitFor(() -> search.isFinishing() || ShadowDialog.getLatestDialog() instanceof ColorDialog);
        if (search.isFinishing()) {
            // Robolectric does not deliver activity results by itself, so the search screen's
            // result code and intent are handed to the form as onActivityResult would receive
            // them; without this step the form never shows the picked item.
            shadowOf(form).receiveResult(request, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        }
        // Returned so that callers can check whether the screen finished or is showing a refusal.
        return search;
    }

    @Test
    public void listShowsDoctorsRecordsAndRowOpensDetail() {
        logIn("1");
        DocAdviceListActivity list = start(DocAdviceListActivity.class, new Intent());
        RecyclerView rows = list.findViewById(R.id.member_list_recycler);
        // Doctor 1's seed has two records; the check below confirms that a patient belonging to
        // another doctor is not listed.
        waitFor(() -> rows.getChildCount() == 2);
        assertTrue(texts(list).toString(), texts(list).containsAll(Arrays.asList("刘患者", "胸部CT", "陈患者", "MZ2024050101")));
        assertFalse(texts(list).contains("杨患者"));

        // The second row is the record whose detail holds a single blood-test item.
        rows.getChildAt(1).performClick();
        DocAdviceInfotActivity detail = start(DocAdviceInfotActivity.class, nextStarted());
        RecyclerView items = detail.findViewById(R.id.advice_item_recycler);
        waitFor(() -> items.getChildCount() == 1);
        assertTrue(texts(detail).toString(), texts(detail).containsAll(Arrays.asList("陈患者", "血常规", "静脉血", "空腹", "检验科")));
    }

    @Test
    public void appVariantListAndDetailShowRecords() {
        logIn("1");
        com.company.linquan.app.moduleWork.ui.moduleAddDocAdvice.DocAdviceListActivity list =
                start(com.company.linquan.app.moduleWork.ui.moduleAddDocAdvice.DocAdviceListActivity.class, new Intent());
        RecyclerView rows = list.findViewById(R.id.member_list_recycler);
        waitFor(() -> rows.getChildCount() == 2);
        rows.getChildAt(1).performClick();
        Activity detail = start(com.company.linquan.app.moduleWork.ui.moduleAddDocAdvice.DocAdviceInfotActivity.class, nextStarted());
        waitFor(() -> texts(detail).contains("静脉血"));
        assertTrue(texts(detail).toString(), texts(detail).containsAll(Arrays.asList("陈患者", "MZ2024050101", "血常规", "空腹", "检验科")));
    }

    @Test
    public void listWithoutRecordsShowsEmptyStateAndRefreshStops() throws Exception {
        // Doctor 3 has no seed records, so the empty layout shows instead of rows.
        logIn("3");
        DocAdviceListActivity list = start(DocAdviceListActivity.class, new Intent());
        View empty = list.findViewById(R.id.work_doc_no_record_layout);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);

        // A pull shows the spinner, then calls the refresh listener.
        SwipeRefreshLayout refresh = list.findViewById(R.id.member_list_refresh);
        refresh.setRefreshing(true);
        // SwipeRefreshLayout has no public way to fire its listener, so the private mListener
        // field is read by reflection and called, as a real pull would after setRefreshing(true);
        // the test passes only if the reload turns the spinner off even when there is nothing to
        // show.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        waitFor(() -> !refresh.isRefreshing());
    }

    @Test
    public void addLabItemFromChatRecordsItAndSendsCard() {
        // Logs in to both the backend and the chat service, so the session screen and its action
        // work.
        ChatTest.chatLogIn(this, "1");
        ChatSessionActivity chat = ChatTest.openChat("pat101");
        ChatTest.click(chat, "补录医嘱");
        // The action does backend work before it starts the form, so the start is polled rather
        // than read once.
        DocAdviceInfoActivity form = start(DocAdviceInfoActivity.class, ChatTest.waitStarted());
        // The form shows the patient and the registration number of that patient's current visit.
        assertTrue(texts(form).toString(), texts(form).containsAll(Arrays.asList("陈患者", "MZ2024050802")));

        // Position 0 is a lab item, so choosing it fills the item and the department, and the
        // specimen must then be picked.
        pickItem(form, 0);
        assertTrue(texts(form).containsAll(Arrays.asList("血常规", "检验科")));
        form.findViewById(R.id.specimen).performClick();
        // The specimen field opens an OptionsPickerView as a dialog; its first option is chosen
        // through the ListView at the root of the dialog's content.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof OptionsPickerView);
        ((ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0)).performItemClick(null, 0, 0);
        ((EditText) form.findViewById(R.id.advice_remark)).setText("复查");
        form.findViewById(R.id.add_advice).performClick();
        // Submitting first asks for confirmation; button1 is the positive button, and the dialog
        // must close before the form finishes with RESULT_OK.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ColorDialog);
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        // The new record is found by its registration number; its first item carries the chosen
        // specimen and the remark.
        JSONObject record = backend.find("medicalAdvices", "regId", "MZ2024050802");
        JSONObject item = record.getJSONArray("itemArray").getJSONObject(0);
        assertEquals("静脉血", item.getString("specName"));
        assertEquals("复查", item.getString("remarks"));
        // The add also sends an advice card into the chat, and the card's inquiry id must be the
        // new record's id, so tapping it opens that record.
        AdviceCardAttachment card = (AdviceCardAttachment) ChatTest.lastMessage("pat101").getAttachment();
        assertEquals(record.getString("id"), card.getInquiryid());
    }

    @Test
    public void chatActionWithoutConsultationShowsMessage() {
        ChatTest.chatLogIn(this, "1");
        // Patient pat103 has no consultation, so the action shows only a toast and starts no form.
        ChatTest.click(ChatTest.openChat("pat103"), "补录医嘱");
        waitFor(() -> "该患者暂无问诊记录".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void repeatedItemIsRefused() {
        logIn("1");
        // In the seed, registration MZ2024050101 already holds the item at position 0, so the pick
        // is refused and the search screen stays open.
        SearchAdviceItemActivity search = pickItem(form("3011", "MZ2024050101"), 0);
        assertFalse(search.isFinishing());
        assertEquals("该医嘱项目已开具，请勿重复开具",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void checkItemNeedsNoSpecimenAndRefusedAddCanBeRetried() {
        logIn("1");
        DocAdviceInfoActivity form = form("3011", "MZ2024050101");
        // Position 2 is a check item, which takes no specimen; tapping specimen shows a message
        // dialog instead of a picker.
        pickItem(form, 2);
        assertTrue(texts(form).containsAll(Arrays.asList("胸部CT", "放射科")));
        form.findViewById(R.id.specimen).performClick();
        assertEquals("当前选中医嘱项目为检查类型，无需选择标本",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        // Meanwhile 胸部CT was added to this registration elsewhere.
        backend.insert("medicalAdvices", JSONObject.parseObject("{regId: 'MZ2024050101', itemArray: [{itemId: '3103'}]}"));
        // The backend now holds this item for the registration, so the add is refused by a toast,
        // and the button must be enabled again for another try.
        form.findViewById(R.id.add_advice).performClick();
        waitFor(() -> "该医嘱项目已开具，请勿重复开具".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(form.findViewById(R.id.add_advice).isEnabled());
    }

    @Test
    public void failedAddShowsMessageAndCanBeRetried() {
        logIn("1");
        DocAdviceInfoActivity form = form("3011", "MZ2024050101");
        pickItem(form, 2);
        // A record that the server cannot read makes the add fail (HTTP 500).
        backend.insert("medicalAdvices", JSONObject.parseObject("{regId: 'MZ2024050101'}"));
        form.findViewById(R.id.add_advice).performClick();
        waitFor(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(form.findViewById(R.id.add_advice).isEnabled());
    }
}
