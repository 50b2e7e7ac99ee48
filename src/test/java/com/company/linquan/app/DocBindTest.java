/*
 * Tests 医生绑定 for workstation 1 while logged in as doctor 2: the bound list, binding and unbinding
 * one doctor, batch binding of selected doctors, selection after a search reload, batch mode after
 * paging, and the search, department and title filters. All helpers work on the activity field
 * that open sets and read the rows the RecyclerView has laid out. After each action a test checks
 * both the listed names and the doctor's deptWorkstationId in the backend. The h800dp qualifier
 * gives a tall screen, and because names() sees only laid-out children, the counts asserted depend
 * on that height.
 */
package com.company.linquan.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.company.linquan.app.moduleWork.ui.moduleDeptStation.DocBindActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** 医生绑定: doctors bound and not bound to workstation 1, bound and unbound one by one or in a batch. */
@Config(qualifiers = "h800dp")
public class DocBindTest extends AppTestSupport {

    /**
     * Set by open, which must run before any other helper.
     */
    private DocBindActivity activity;

    private DocBindActivity open() {
        logIn("2");
        activity = start(DocBindActivity.class, new Intent());
        // Waits for the first load of the bound list.
        waitFor(() -> rows().getChildCount() > 0);
        return activity;
    }

    private RecyclerView rows() {
        return activity.findViewById(R.id.select_recycler);
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows().getChildCount(); i++) {
            // Takes the first visible text under each row's name view; only laid-out rows are
            // counted.
            names.add(visibleTexts(rows().getChildAt(i).findViewById(R.id.list_item_name)).get(0));
        }
        return names;
    }

    private void showUnbound() {
        activity.findViewById(R.id.unbind).performClick();
        // Once the seed's unbound doctor appears, the unbound list has loaded.
        waitFor(() -> names().contains("赵医生"));
    }

    private void confirm(String title) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The title is checked before confirming, so a different prompt fails the test instead of
        // being accepted.
        assertEquals(title, visibleTexts(dialog.findViewById(R.id.title)).get(0));
        dialog.findViewById(R.id.positiveButton).performClick();
    }

    private void pick(int id, String option) {
        // Remembers the current latest dialog, so the wait ends only when a new picker dialog is
        // shown.
        Dialog before = ShadowDialog.getLatestDialog();
        activity.findViewById(id).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != before);
        // Takes the first ListView in the dialog as the option list and clicks every item equal to
        // the option.
        ListView options = DocDutyTest.views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class, new ArrayList<>()).get(0);
        for (int i = 0; i < options.getCount(); i++) {
            if (option.equals(options.getItemAtPosition(i))) {
                options.performItemClick(null, i, i);
            }
        }
    }

    private String workstationOf(String doctorId) {
        // Reads the doctor's workstation from the backend; the test below expects an empty string
        // after an unbind.
        return backend.find("doctors", "id", doctorId).getString("deptWorkstationId");
    }

    @Test
    public void boundTabListsTheBoundDoctors() {
        open();
        assertEquals("[王医生, 李医生, 张医生]", names().toString());
    }

    @Test
    public void unbindingMovesADoctorToTheOtherTab() {
        open();
        // Unbinds the first bound row, which belongs to doctor 1, as the backend check below
        // confirms.
        rows().getChildAt(0).findViewById(R.id.unbind_btn).performClick();
        confirm("该医生个人账号确定解绑该科室工作站主账号？");
        // The doctor leaves the bound list, his workstation is cleared, and he then heads the
        // unbound tab.
        waitFor(() -> names().toString().equals("[李医生, 张医生]"));
        assertEquals("", workstationOf("1"));
        showUnbound();
        assertEquals("[王医生, 赵医生, 孙护士, 周医生]", names().toString());
    }

    @Test
    public void bindingOneMovesItToTheBoundTab() {
        open();
        showUnbound();
        // The first unbound row is doctor 4.
        rows().getChildAt(0).findViewById(R.id.bind_btn).performClick();
        confirm("该医生个人账号确定绑定该科室工作站主账号？");
        waitFor(() -> names().toString().equals("[孙护士, 周医生]"));
        assertEquals("1", workstationOf("4"));
    }

    @Test
    public void batchBindingBindsTheSelectedDoctorsOnly() {
        open();
        showUnbound();
        activity.findViewById(R.id.bind_more).performClick();
        // A visibility of 0 is View.VISIBLE: the select markers appear once batch mode is on.
        waitFor(() -> rows().getChildAt(0).findViewById(R.id.list_item_select).getVisibility() == 0);
        // Rows 0 and 2 select doctors 4 and 6, so doctor 5 must stay unbound.
        rows().getChildAt(0).performClick();
        rows().getChildAt(2).performClick();
        activity.findViewById(R.id.bind_all).performClick();
        confirm("所选医生个人账号确定批量绑定该科室工作站主账号？");
        waitFor(() -> names().equals(Collections.singletonList("孙护士")));
        assertEquals("1", workstationOf("4"));
        assertEquals("1", workstationOf("6"));
        assertEquals("", workstationOf("5"));
    }

    @Test
    public void aReloadInBatchModeBindsOnlyTheDoctorsShownSelected() {
        open();
        showUnbound();
        activity.findViewById(R.id.bind_more).performClick();
        waitFor(() -> rows().getChildAt(0).findViewById(R.id.list_item_select).getVisibility() == 0);
        // Doctor 4 is selected, then a search reload runs; after the search is cleared, row 1
        // (doctor 5) is selected, and only doctor 5 may be bound.
        rows().getChildAt(0).performClick();
        EditText search = DocDutyTest.views(activity.findViewById(R.id.select_search), EditText.class, new ArrayList<>()).get(0);
        search.setText("赵");
        waitFor(() -> names().equals(Collections.singletonList("赵医生")));
        search.setText("");
        waitFor(() -> names().size() == 3);
        rows().getChildAt(1).performClick();
        activity.findViewById(R.id.bind_all).performClick();
        confirm("所选医生个人账号确定批量绑定该科室工作站主账号？");
        waitFor(() -> "1".equals(workstationOf("5")));
        assertEquals("", workstationOf("4"));
    }

    @Test
    public void batchModeAfterASecondPageListsEachDoctorOnce() {
        // Twelve more unbound doctors bring the list to fifteen, which is more than the first page
        // holds.
        for (int i = 0; i < 12; i++) {
            backend.insert("doctors", new JSONObject().fluentPut("name", "新医生" + i).fluentPut("sex", "1"));
        }
        open();
        showUnbound();
        // Scrolls far past the end and advances the clock three seconds, so the scroll finishes
        // and the next page loads.
        rows().smoothScrollBy(0, 5000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> rows().getAdapter().getItemCount() == 15);
        // Turning on batch mode reloads the list; only the first ten doctors remain, each listed
        // once.
        activity.findViewById(R.id.bind_more).performClick();
        waitFor(() -> rows().getChildAt(0).findViewById(R.id.list_item_select).getVisibility() == 0);
        assertEquals(10, rows().getAdapter().getItemCount());
    }

    @Test
    public void searchDepartmentAndTitleNarrowTheList() {
        open();
        showUnbound();
        EditText search = DocDutyTest.views(activity.findViewById(R.id.select_search), EditText.class, new ArrayList<>()).get(0);
        search.setText("赵");
        waitFor(() -> names().equals(Collections.singletonList("赵医生")));
        search.setText("");
        waitFor(() -> names().size() == 3);
        // The department filter leaves a single doctor, and the title filter that follows leaves
        // no rows.
        pick(R.id.dept_select, "外科");
        waitFor(() -> names().equals(Collections.singletonList("周医生")));
        assertEquals("外科", visibleTexts(activity.findViewById(R.id.dept_name)).get(0));
        pick(R.id.title_select, "住院医师");
        waitFor(() -> rows().getChildCount() == 0);
    }
}
