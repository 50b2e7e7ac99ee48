/*
 * Tests doctor 6's in-person consultation schedules. It covers the list of schedules with their
 * booking counts, the bookings of a tapped schedule, and the create screen that saves a new
 * schedule or refuses incomplete input. The list activity is kept in an ActivityController so a
 * test can pause and resume it to reload after creating.
 */
package com.company.linquan.app;

import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.company.linquan.app.moduleWork.ui.CreateOrderFaceActivity;
import com.company.linquan.app.moduleWork.ui.OrderFaceActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class OrderFaceTest extends AppTestSupport {

    private ActivityController<OrderFaceActivity> openFaces() {
        logIn("6");
        // setup runs the activity through create, start and resume. The three rows are two
        // schedules plus the add entry at the end.
        ActivityController<OrderFaceActivity> controller = Robolectric.buildActivity(OrderFaceActivity.class).setup();
        waitFor(() -> faces(controller.get()).getChildCount() == 3);
        return controller;
    }

    private static LinearLayout faces(OrderFaceActivity activity) {
        return activity.findViewById(R.id.face_list);
    }

    private static CreateOrderFaceActivity openCreate(OrderFaceActivity activity) {
        // The last row is the add entry, which starts the create screen.
        faces(activity).getChildAt(faces(activity).getChildCount() - 1).performClick();
        Intent intent = nextStarted();
        assertEquals(CreateOrderFaceActivity.class.getName(), intent.getComponent().getClassName());
        return start(CreateOrderFaceActivity.class, intent);
    }

    private static void fill(CreateOrderFaceActivity create, String date, String time, String num) {
        ((EditText) create.findViewById(R.id.face_date)).setText(date);
        ((EditText) create.findViewById(R.id.face_time)).setText(time);
        ((EditText) create.findViewById(R.id.face_num)).setText(num);
        create.findViewById(R.id.face_save).performClick();
    }

    @Test
    public void schedulesAndTheirBookingsAreShown() {
        OrderFaceActivity activity = openFaces().get();
        assertEquals("2025-06-10 08:00-12:00  已约 2/10", visibleTexts(faces(activity)).get(0));
        faces(activity).getChildAt(0).performClick();
        LinearLayout bespeaks = activity.findViewById(R.id.face_bespeak_list);
        waitFor(() -> bespeaks.getChildCount() == 2);
        // Tapping the first schedule lists its two bookings with time, patient and phone.
        assertEquals("2025-06-10 08:30 陈患者 13900000101", visibleTexts(bespeaks).get(0));
    }

    @Test
    public void createdScheduleIsInTheReloadedList() {
        ActivityController<OrderFaceActivity> controller = openFaces();
        CreateOrderFaceActivity create = openCreate(controller.get());
        fill(create, "2025-07-01", "08:00-11:30", "12");
        waitFor(create::isFinishing);
        List<?> rows = backend.where("face_diagnoses", "faceDate", "2025-07-01");
        assertEquals(1, rows.size());
        controller.pause().resume();
        // Pausing and resuming reloads the list to four rows. The new schedule sits at index 2,
        // just before the add entry, booked 0 of 12.
        waitFor(() -> faces(controller.get()).getChildCount() == 4);
        assertEquals("2025-07-01 08:00-11:30  已约 0/12", visibleTexts(faces(controller.get())).get(2));
    }

    @Test
    public void scheduleWithoutDateOrPlacesIsRefused() {
        CreateOrderFaceActivity create = openCreate(openFaces().get());
        // The date is not in yyyy-MM-dd form and the number of places is 0. The save is refused,
        // the screen stays open and doctor 6 keeps its two stored schedules.
        fill(create, "7月1日", "08:00-11:30", "0");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请填写面诊日期（yyyy-MM-dd）和号源数", ShadowToast.getTextOfLatestToast());
        assertFalse(create.isFinishing());
        assertEquals(2, backend.where("face_diagnoses", "doctorId", "6").size());
    }
}
