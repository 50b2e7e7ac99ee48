/*
 * Tests of the workstation duty grid as doctor 2 sees it. The grid shows today's slots for each
 * doctor, and a slot can be deleted through a confirm dialog. AddDocOnDutyActivity creates or
 * edits a duty, which is then checked as a row of the backend duties table. The static helpers
 * drive the add screen's doctor list, date-time dialogs and submit button, and DutySituationTest
 * reuses them, so their view ids and the today() lookup are shared. Flows that move between
 * screens take the intent with nextStarted and start the target by hand. When publishing, they
 * also hand RESULT_OK back so the grid shows the new slot.
 */
package com.company.linquan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.company.linquan.app.moduleWork.ui.moduleDeptStation.AddDocOnDutyActivity;
import com.company.linquan.app.moduleWork.ui.moduleDeptStation.DocOnDutyActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** 医生值班: the workstation's duty grid; deleting, publishing and editing a duty. */
public class DocOnDutyTest extends AppTestSupport {

    /**
     * Doctor 2 is the account whose grid holds both 王医生's and 张医生's slots today.
     */
    private DocOnDutyActivity open() {
        logIn("2");
        DocOnDutyActivity activity = start(DocOnDutyActivity.class, new Intent());
        waitFor(() -> today(activity).getChildCount() > 0);
        return activity;
    }

    /**
     * Returns the slot list nested in today's day row. While the grid has no children it returns
     * the grid itself, so a wait on getChildCount() > 0 works both before and after loading.
     */
    static RecyclerView today(DocOnDutyActivity activity) {
        RecyclerView grid = activity.findViewById(R.id.on_duty_recycler);
        return grid.getChildCount() == 0 ? grid : grid.getChildAt(0).findViewById(R.id.list_item_duty_time_recycle);
    }

    private static List<String> todayTexts(DocOnDutyActivity activity) {
        return visibleTexts(today(activity));
    }

    /**
     * Formats today plus offset as yyyy-MM-dd, the form the time label and the backend rows use,
     * as in day(0) + " 19:00".
     */
    private static String day(int offset) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
    }

    /** Picks day today+offset at hour:minute in the time picker that the view opens. */
    static void pickTime(Activity activity, int viewId, int offset, int hour, int minute) {
        activity.findViewById(viewId).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, offset);
        // The dialog holds one DatePicker and one TimePicker. Both are set before the positive
        // button is pressed, so the chosen value carries the day as well as the clock time.
        DocDutyTest.views(dialog.getWindow().getDecorView(), DatePicker.class, new ArrayList<>()).get(0)
                .updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        TimePicker time = DocDutyTest.views(dialog.getWindow().getDecorView(), TimePicker.class, new ArrayList<>()).get(0);
        time.setHour(hour);
        time.setMinute(minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The condition is always true, so this call only performs whatever waitFor does before
        // checking. Callers assert on toasts right after it.
        waitFor(() -> true);
    }

    static void pickDoctor(Activity activity, String name) {
        // The previous dialog is kept so that the wait ends only once the doctor list has opened a
        // new one.
        Dialog before = ShadowDialog.getLatestDialog();
        activity.findViewById(R.id.select_doc).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != before);
        ListView options = DocDutyTest.views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class, new ArrayList<>()).get(0);
        for (int i = 0; i < options.getCount(); i++) {
            // The adapter item itself is compared with the name, so the items must be plain name
            // strings. Every matching position is clicked, and a name that is not listed clicks
            // nothing.
            if (name.equals(options.getItemAtPosition(i))) {
                options.performItemClick(null, i, i);
            }
        }
    }

    static void submit(Activity activity) {
        activity.findViewById(R.id.create_nurse_ask_btn).performClick();
        waitFor(() -> true);
    }

    static void tapFirstSlot(DocOnDutyActivity activity) {
        // Child 0 of today's slot list is skipped. Child 1 is the 08:00-12:00 slot, seed duty
        // 7001. The wait ends when the duty info panel is shown.
        today(activity).getChildAt(1).findViewById(R.id.layout_time).performClick();
        waitFor(() -> activity.findViewById(R.id.duty_info_layout).isShown());
    }

    @Test
    public void gridShowsTheWorkstationsDuties() {
        List<String> texts = todayTexts(open());
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("08:00-12:00", "王医生", "内科", "14:00-17:30", "张医生", "外科")));
    }

    @Test
    public void deletingASlotRemovesIt() {
        DocOnDutyActivity activity = open();
        tapFirstSlot(activity);
        assertEquals(day(0) + " 08:00-12:00", visibleTexts(activity.findViewById(R.id.on_duty_time)).get(0));
        activity.findViewById(R.id.on_duty_delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定删除该医生的该值班时段？", visibleTexts(dialog.findViewById(R.id.title)).get(0));
        // Confirming must remove duty 7001 from the backend and from the grid while the 14:00 slot
        // stays.
        dialog.findViewById(R.id.positiveButton).performClick();
        waitFor(() -> !todayTexts(activity).contains("08:00-12:00"));
        assertNull(backend.find("duties", "id", "7001"));
        assertTrue(todayTexts(activity).contains("14:00-17:30"));
    }

    @Test
    public void publishingADutyForABoundDoctorAddsIt() {
        DocOnDutyActivity duty = open();
        // The header's right text opens the add screen. The intent is kept so that the same one
        // can carry the result back to the grid.
        duty.findViewById(R.id.head_top_right_text2).performClick();
        Intent intent = nextStarted();
        AddDocOnDutyActivity add = start(AddDocOnDutyActivity.class, intent);
        assertTrue(visibleTexts(add.findViewById(R.id.head_layout)).contains("创建值班"));
        pickDoctor(add, "张医生");
        pickTime(add, R.id.create_nurse_start_time, 0, 19, 0);
        pickTime(add, R.id.create_nurse_end_time, 0, 21, 30);
        submit(add);
        waitFor(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // The new row is found by its start time. Its doctorId is 3, the id the picked 张医生 maps
        // to.
        JSONObject row = backend.find("duties", "startTime", day(0) + " 19:00");
        assertEquals("3", row.getString("doctorId"));
        assertEquals(day(0) + " 21:30", row.getString("endTime"));
        // The grid is expected to show 19:00-21:30 only after this result is handed to it.
        shadowOf(duty).receiveResult(intent, Activity.RESULT_OK, new Intent());
        waitFor(() -> todayTexts(duty).contains("19:00-21:30"));
    }

    @Test
    public void editingADutyChangesIt() {
        DocOnDutyActivity duty = open();
        tapFirstSlot(duty);
        duty.findViewById(R.id.on_duty_update).performClick();
        // The update button opens the add screen with 王医生 already chosen. Only the end time is
        // changed, to 12:30 on the same day.
        AddDocOnDutyActivity edit = start(AddDocOnDutyActivity.class, nextStarted());
        assertTrue(visibleTexts(edit.findViewById(R.id.select_doc)).contains("王医生"));
        pickTime(edit, R.id.create_nurse_end_time, 0, 12, 30);
        submit(edit);
        waitFor(edit::isFinishing);
        assertEquals(day(0) + " 12:30", backend.find("duties", "id", "7001").getString("endTime"));
    }

    @Test
    public void anEndTimeOnAnotherDayOrBeforeTheStartIsRefused() {
        logIn("2");
        // The screen is started directly with selectType "1", the same extra DutySituationTest
        // uses for creating a duty.
        AddDocOnDutyActivity add = start(AddDocOnDutyActivity.class, new Intent().putExtra("selectType", "1"));
        pickDoctor(add, "王医生");
        pickTime(add, R.id.create_nurse_start_time, 3, 9, 0);
        // An end on day 4 against a start on day 3 is refused when picked and leaves the end
        // unset, so the next submit asks for an end time.
        pickTime(add, R.id.create_nurse_end_time, 4, 10, 0);
        assertEquals("请选择同一天的时间", ShadowToast.getTextOfLatestToast());
        submit(add);
        assertEquals("请选择结束时间", ShadowToast.getTextOfLatestToast());
        // Same day but 08:00 before the 09:00 start passes the picker and is refused only on
        // submit.
        pickTime(add, R.id.create_nurse_end_time, 3, 8, 0);
        submit(add);
        assertEquals("结束时间不能小于开始时间", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        // All five seed duties are still there, so none of the refused attempts added a row.
        assertEquals(5, backend.table("duties").size());
    }
}
