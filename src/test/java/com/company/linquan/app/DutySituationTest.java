/*
 * Tests of OnDutyInfoActivity, the list of workstation duties that doctor 2 filters by end date,
 * start date, title and doctor. search_all brings back all five seed duties. The helpers open each
 * filter's dialog, then either set its DatePicker and confirm or tap a ListView item. names reads
 * rows back one by one after row() forces a layout, because a row that is not laid out has no view
 * holder. The last test spans three screens. A duty published in AddDocOnDutyActivity gets a
 * patient inserted straight into the backend, and a seed duty is deleted in DocOnDutyActivity;
 * both changes must show when the list is opened again.
 */
package com.company.linquan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.company.linquan.app.moduleWork.ui.moduleDeptStation.AddDocOnDutyActivity;
import com.company.linquan.app.moduleWork.ui.moduleDeptStation.DocOnDutyActivity;
import com.company.linquan.app.moduleWork.ui.moduleDeptStation.OnDutyInfoActivity;
import com.company.linquan.app.moduleWork.ui.moduleDeptStation.PatientListOfDocActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

/** 值班情况: the duties of workstation 1 (those of 医生值班), its filters, and a doctor's duty patients. */
public class DutySituationTest extends AppTestSupport {

    /**
     * Waits until the adapter holds all five seed duties of the workstation.
     */
    private OnDutyInfoActivity open() {
        logIn("2");
        OnDutyInfoActivity activity = start(OnDutyInfoActivity.class, new Intent());
        waitFor(() -> list(activity).getAdapter().getItemCount() == 5);
        return activity;
    }

    @Test
    public void listsTheDutiesWithTheirPatientCounts() {
        List<String> texts = visibleTexts(list(open()));
        // Each row shows the doctor, the date with start and end, and a patient count such as 2人
        // or 0人.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("王医生", LocalDate.now() + " 08:00-12:00", "2人", "0人", "张医生", "1人")));
    }

    @Test
    public void eachFilterNarrowsTheListAndSearchAllResetsIt() {
        OnDutyInfoActivity activity = open();
        // days counted from today; then an end date before the start date
        pickDate(activity, R.id.end_select, 1);
        // An end date of tomorrow keeps three of the five duties.
        waitFor(() -> names(activity).equals("[王医生, 王医生, 张医生]"));
        pickDate(activity, R.id.start_select, 1);
        // A start of tomorrow on top of that end leaves a single duty.
        waitFor(() -> names(activity).equals("[王医生]"));
        // Moving the end back to today puts it before tomorrow's start, so it is refused with a
        // toast.
        pickDate(activity, R.id.end_select, 0);
        assertEquals("开始时间不能大于结束时间", ShadowToast.getTextOfLatestToast());

        // search_all must restore five rows before each further filter, so title and doctor are
        // each checked on their own.
        clickAndWait(activity, R.id.search_all, 5);
        pick(activity, R.id.title_select, "主任医师");
        waitFor(() -> names(activity).equals("[王医生, 王医生, 王医生]"));
        clickAndWait(activity, R.id.search_all, 5);
        pick(activity, R.id.doc_select, "张医生");
        waitFor(() -> names(activity).equals("[张医生, 张医生]"));
        clickAndWait(activity, R.id.search_all, 5);
    }

    @Test
    public void searchAllForgetsTheStartDate() {
        OnDutyInfoActivity activity = open();
        // If search_all had kept tomorrow as the start, an end of today would be refused and the
        // label left as it was. The label reading today shows the start was cleared.
        pickDate(activity, R.id.start_select, 1);
        clickAndWait(activity, R.id.search_all, 5);
        pickDate(activity, R.id.end_select, 0);
        assertEquals(LocalDate.now().toString(), ((android.widget.TextView) activity.findViewById(R.id.end_time)).getText().toString());
    }

    @Test
    public void aDoctorOpensThePatientsOfHisDuty() {
        OnDutyInfoActivity activity = open();
        // Row 0 is 王医生's 08:00-12:00 duty, and the next screen must list its two patients.
        row(list(activity), 0).performClick();
        PatientListOfDocActivity patients = start(PatientListOfDocActivity.class, nextStarted());
        List<String> texts = visibleTexts(patients.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("值班时段：" + LocalDate.now() + " 08:00-12:00", "王医生", "陈患者", "45岁", "刘患者", "32岁")));
    }

    @Test
    public void aDutyPublishedInDocOnDutyShowsWithItsPatientsAndOneDeletedThereLeaves() {
        logIn("2");
        // Doctor 2 publishes a 19:00-21:00 duty for 李医生 today. The new row is later found by
        // doctorId 2.
        AddDocOnDutyActivity add = start(AddDocOnDutyActivity.class, new Intent().putExtra("selectType", "1"));
        DocOnDutyTest.pickDoctor(add, "李医生");
        DocOnDutyTest.pickTime(add, R.id.create_nurse_start_time, 0, 19, 0);
        DocOnDutyTest.pickTime(add, R.id.create_nurse_end_time, 0, 21, 0);
        DocOnDutyTest.submit(add);
        waitFor(add::isFinishing);
        // a patient comes to the new duty
        backend.insert("dutyPatients", new JSONObject().fluentPut("dutyId", backend.find("duties", "doctorId", "2").getString("id"))
                .fluentPut("patientId", "103").fluentPut("time", "19:30"));
        // The grid opens in the same login. Deleting its first slot removes seed duty 7001, and
        // the wait polls the backend for that.
        DocOnDutyActivity grid = start(DocOnDutyActivity.class, new Intent());
        waitFor(() -> DocOnDutyTest.today(grid).getChildCount() > 0);
        DocOnDutyTest.tapFirstSlot(grid);
        grid.findViewById(R.id.on_duty_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        waitFor(() -> backend.find("duties", "id", "7001") == null);

        // open logs in again and still waits for five rows: one seed duty is gone and the new one
        // is added.
        OnDutyInfoActivity activity = open();
        assertFalse(visibleTexts(list(activity)).contains(LocalDate.now() + " 08:00-12:00"));
        // The new duty is at position 4 and counts the one inserted patient as 1人.
        List<String> texts = visibleTexts(row(list(activity), 4));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("李医生", LocalDate.now() + " 19:00-21:00", "1人")));
        row(list(activity), 4).performClick();
        // The patient inserted as id 103 must be listed as 杨患者.
        assertTrue(visibleTexts(start(PatientListOfDocActivity.class, nextStarted()).getWindow().getDecorView()).contains("杨患者"));
    }

    static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.select_recycler);
    }

    /** The row at a position, laid out. */
    static View row(RecyclerView list, int position) {
        // Measures and lays out at a fixed 1080×4000 so that rows not drawn yet get view holders;
        // findViewHolderForAdapterPosition returns null for a row that is not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Builds the names in the same "[a, b]" form as List.toString, so the tests can compare
     * against literal strings. Each row is forced into layout before its name is read.
     */
    private static String names(OnDutyInfoActivity activity) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list(activity).getAdapter().getItemCount(); i++) {
            names.append(names.length() == 0 ? "" : ", ").append(((android.widget.TextView) row(list(activity), i).findViewById(R.id.list_item_name)).getText());
        }
        return "[" + names + "]";
    }

    private static void clickAndWait(Activity activity, int id, int rows) {
        activity.findViewById(id).performClick();
        waitFor(() -> list(activity).getAdapter().getItemCount() == rows);
    }

    /** Opens a picker and taps the row with the text. */
    private static void pick(Activity activity, int id, String text) {
        activity.findViewById(id).performClick();
        // Waits for any showing dialog, whereas pickDoctor waits for a dialog other than the
        // previous one.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ListView options = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            // The adapter item is compared with the text, so items must be strings. No match
            // clicks nothing, and every match is clicked.
            if (text.equals(options.getAdapter().getItem(i))) {
                options.performItemClick(null, i, i);
            }
        }
    }

    /** Picks the day today+offset in the date picker that the view opens. */
    private static void pickDate(Activity activity, int id, int offset) {
        activity.findViewById(id).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        LocalDate day = LocalDate.now().plusDays(offset);
        // LocalDate months run 1 to 12 while DatePicker takes 0 to 11, hence the -1.
        find(dialog.getWindow().getDecorView(), DatePicker.class).updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
    }

    /**
     * Returns the first match in depth-first pre-order, the view itself before its children, or
     * null if nothing matches. For a leaf the loop condition fails at once.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
