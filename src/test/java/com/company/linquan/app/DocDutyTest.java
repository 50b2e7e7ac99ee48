/*
 * Robolectric tests of the logged-in doctor's own duty screen. Each test logs in a seed doctor and
 * starts WorkDocDutyActivity. Most tests then wait until the grid has laid out rows before they
 * read the visible texts. The tests check which slots show for today, the empty state for a doctor
 * without a workstation, narrowing the range through the range dialog's two date pickers, and
 * tapping a slot to list its patients and open one. The views collector is also used by the other
 * duty tests to find pickers inside a dialog.
 */
package com.company.linquan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.company.linquan.app.moduleWork.ui.PatientInfoActivity;
import com.company.linquan.app.moduleWork.ui.WorkDocDutyActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** 值班任务: the logged-in doctor's own duty grid, its range and the patients of a slot. */
public class DocDutyTest extends AppTestSupport {

    /**
     * Logs in as doctor 1 and waits until at least one day row is laid out, so callers can read
     * getChildAt(0) straight away.
     */
    private WorkDocDutyActivity open() {
        logIn("1");
        WorkDocDutyActivity activity = start(WorkDocDutyActivity.class, new Intent());
        waitFor(() -> grid(activity).getChildCount() > 0);
        return activity;
    }

    private static RecyclerView grid(WorkDocDutyActivity activity) {
        return activity.findViewById(R.id.on_duty_recycler);
    }

    /**
     * Depth-first walk that appends root and then each descendant that is an instance of type, in
     * view-tree order. One list is passed down and returned, so the first DatePicker in a dialog
     * ends up at index 0. A leaf that is not a ViewGroup ends the recursion.
     */
    static <T extends View> List<T> views(View root, Class<T> type, List<T> found) {
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                views(((ViewGroup) root).getChildAt(i), type, found);
            }
        }
        return found;
    }

    @Test
    public void gridShowsTheDoctorsOwnDutiesFromToday() {
        WorkDocDutyActivity activity = open();
        assertTrue(grid(activity).isShown());
        // Child 0 is today's day row. A slot's start, a bar and its end are rendered on separate
        // lines.
        List<String> today = visibleTexts(grid(activity).getChildAt(0));
        assertTrue(today.toString(), today.contains("08:00\n|\n12:00"));
        // 张医生's slot on the same day is not his
        assertFalse(today.contains("14:00\n|\n17:30"));
        // The adapter holds eight day rows while only laid-out children can be read. Child 1 must
        // show a 14:00–18:00 slot.
        assertEquals(8, grid(activity).getAdapter().getItemCount());
        assertTrue(visibleTexts(grid(activity).getChildAt(1)).contains("14:00\n|\n18:00"));
    }

    @Test
    public void aDoctorWithoutWorkstationSeesTheNoRecordState() {
        // Doctor 4 gets the no-record layout instead of layout1. The state is asserted right after
        // start, with no wait.
        logIn("4");
        WorkDocDutyActivity activity = start(WorkDocDutyActivity.class, new Intent());
        assertTrue(activity.findViewById(R.id.work_doc_no_record_layout).isShown());
        assertFalse(activity.findViewById(R.id.layout1).isShown());
    }

    @Test
    public void aRangeWithoutDutiesShowsNoDutyRows() {
        WorkDocDutyActivity activity = open();
        activity.findViewById(R.id.work_duty_time_select).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Index 0 is the start picker and index 1 the end picker, by their order in the dialog's
        // view tree.
        List<DatePicker> pickers = views(dialog.getWindow().getDecorView(), DatePicker.class, new ArrayList<>());
        Calendar day = Calendar.getInstance();
        // A start 10 days out and an end 2 days after it cover three inclusive days, so three rows
        // are expected below.
        day.add(Calendar.DAY_OF_MONTH, 10);
        pickers.get(0).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        day.add(Calendar.DAY_OF_MONTH, 2);
        pickers.get(1).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Two waits are needed because the adapter count changes first, and the RecyclerView must
        // then lay out three children before getChildAt returns them.
        waitFor(() -> grid(activity).getAdapter().getItemCount() == 3);
        waitFor(() -> grid(activity).getChildCount() == 3);
        for (int i = 0; i < 3; i++) {
            assertTrue(visibleTexts(grid(activity).getChildAt(i)).contains("无值班"));
        }
        // Calendar months are zero-based, hence +1. day still holds the end date after the second
        // add, so the range label must end with 至 and that date as yyyy-MM-dd.
        String end = String.format("%d-%02d-%02d", day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
        assertTrue(visibleTexts(activity.findViewById(R.id.work_nurse_time_txt)).get(0).endsWith("至" + end));
    }

    @Test
    public void aSlotListsItsPatientsAndAPatientOpensTheirInfo() {
        WorkDocDutyActivity activity = open();
        // Each day row nests its own slot list. Child 1 of it is tapped, the same index the
        // workstation tests' tapFirstSlot uses for the earliest slot.
        RecyclerView slots = grid(activity).getChildAt(0).findViewById(R.id.list_item_duty_time_recycle);
        slots.getChildAt(1).findViewById(R.id.layout_time).performClick();
        RecyclerView patients = activity.findViewById(R.id.patient_recycle);
        // Two patient rows must appear, and the first must carry name, age and phone.
        waitFor(() -> patients.getChildCount() == 2);
        List<String> first = visibleTexts(patients.getChildAt(0));
        assertTrue(first.toString(), first.contains("陈患者") && first.contains("45岁") && first.contains("13900000101"));
        patients.getChildAt(0).performClick();
        // Robolectric records the started intent instead of launching it. Its name extra joins
        // name, sex and age with spaces.
        Intent intent = nextStarted();
        assertEquals(PatientInfoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("陈患者 男 45岁", intent.getStringExtra("name"));
    }
}
