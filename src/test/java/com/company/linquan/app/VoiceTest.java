/*
 * Tests the consultation schedule screen: open logs in and waits for the schedule, tapSlot shows a
 * slot's bookings and waits for their count, and answer presses a button on the latest dialog.
 * Lists load asynchronously, so each assertion after an action first waits for the list or the
 * backend to change. Under Robolectric a started activity is only recorded, so the detail and
 * viewer screens are launched by hand from the captured intents.
 */
package com.company.linquan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.company.linquan.app.moduleWork.ui.VoiceRecordDescActivity;
import com.company.linquan.app.moduleWork.ui.WorkVoiceActivity;
import com.company.linquan.app.nim.activity.ImgActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

public class VoiceTest extends AppTestSupport {

    /**
     * Returns the item view at that adapter position; the view holder is null, and this throws,
     * unless the row has been laid out.
     */
    static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    WorkVoiceActivity open(String selectType) {
        logIn("1");
        WorkVoiceActivity activity = start(WorkVoiceActivity.class, new Intent().putExtra("selectType", selectType));
        RecyclerView schedule = activity.findViewById(R.id.voice_schedule_recycler);
        waitFor(() -> schedule.getAdapter().getItemCount() > 0);
        return activity;
    }

    /** Taps a slot (morning or afternoon cell) of a day and waits for that many bookings. */
    static RecyclerView tapSlot(WorkVoiceActivity activity, int day, int cell, int bookings) {
        RecyclerView records = activity.findViewById(R.id.voice_record_recycler);
        row(activity.findViewById(R.id.voice_schedule_recycler), day).findViewById(cell).performClick();
        // Waits for the exact count, so bookings must equal the slot's number of bookings, e.g. 2
        // for the morning of day 0 here.
        waitFor(() -> records.getAdapter().getItemCount() == bookings);
        return records;
    }

    /**
     * Presses the given button on the latest dialog, which must be an androidx AlertDialog or the
     * cast fails.
     */
    static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
    }

    @Test
    public void showsPhoneAndVideoSchedules() {
        // selectType "1" must show the phone schedule with two days, and "2" the video schedule
        // with one.
        WorkVoiceActivity phone = open("1");
        List<String> texts = visibleTexts(phone.getWindow().getDecorView());
        assertTrue(texts.containsAll(Arrays.asList("电话问诊", "2025-06-09", "上午 2人", "下午 1人", "2025-06-10")));
        assertEquals(2, ((RecyclerView) phone.findViewById(R.id.voice_schedule_recycler)).getAdapter().getItemCount());

        WorkVoiceActivity video = open("2");
        texts = visibleTexts(video.getWindow().getDecorView());
        assertTrue(texts.containsAll(Arrays.asList("视频问诊", "2025-06-11", "上午 1人")));
        assertEquals(1, ((RecyclerView) video.findViewById(R.id.voice_schedule_recycler)).getAdapter().getItemCount());
    }

    @Test
    public void slotTapListsItsBookings() {
        WorkVoiceActivity activity = open("1");
        RecyclerView records = tapSlot(activity, 0, R.id.voice_item_afternoon, 1);
        assertTrue(visibleTexts(records).contains("杨患者  待确认"));
        // The same list is reused: tapping the morning cell replaces the afternoon's one booking
        // with the morning's two.
        tapSlot(activity, 0, R.id.voice_item_morning, 2);
        assertTrue(visibleTexts(records).containsAll(Arrays.asList("陈患者  待确认", "刘患者  已确认")));
    }

    @Test
    public void confirmsAndDeletesBookings() {
        WorkVoiceActivity activity = open("1");
        RecyclerView records = tapSlot(activity, 0, R.id.voice_item_morning, 2);

        row(records, 0).findViewById(R.id.voice_item_confirm).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        // Confirming row 0 must set booking 5101's state to "1" in the backend and redraw that row
        // as confirmed.
        waitFor(() -> "1".equals(backend.find("videoBookings", "videoId", "5101").getString("state")));
        waitFor(() -> visibleTexts(records).contains("陈患者  已确认"));

        row(records, 1).findViewById(R.id.voice_item_delete).performClick();
        // Cancelling first must leave the row in place, since the next lines tap the same delete
        // button again.
        answer(DialogInterface.BUTTON_NEGATIVE);
        row(records, 1).findViewById(R.id.voice_item_delete).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        // The confirmed delete must leave one row, set booking 5102's state to "2" and cut the
        // morning count from 2 to 1.
        waitFor(() -> records.getAdapter().getItemCount() == 1);
        assertEquals("2", backend.find("videoBookings", "videoId", "5102").getString("state"));
        waitFor(() -> visibleTexts(activity.findViewById(R.id.voice_schedule_recycler)).contains("上午 1人"));
    }

    @Test
    public void recordImageOpensFullScreen() {
        WorkVoiceActivity activity = open("1");
        row(tapSlot(activity, 0, R.id.voice_item_morning, 2), 0).performClick();
        Intent desc = nextStarted();
        assertEquals(VoiceRecordDescActivity.class.getName(), desc.getComponent().getClassName());

        VoiceRecordDescActivity detail = start(VoiceRecordDescActivity.class, desc);
        assertTrue(visibleTexts(detail.getWindow().getDecorView()).contains("头晕两天，附检查单"));
        RecyclerView images = detail.findViewById(R.id.voice_desc_images);
        assertEquals(2, images.getAdapter().getItemCount());
        // Each image row is itself an ImageView; the test waits for both drawables before tapping
        // the second image.
        waitFor(() -> ((ImageView) row(images, 0)).getDrawable() != null && ((ImageView) row(images, 1)).getDrawable() != null);
        row(images, 1).performClick();
        Intent img = nextStarted();
        assertEquals(ImgActivity.class.getName(), img.getComponent().getClassName());

        ImgActivity viewer = start(ImgActivity.class, img);
        ViewPager pager = viewer.findViewById(R.id.img_pager);
        assertEquals(2, pager.getAdapter().getCount());
        // The viewer gets both images and opens on position 1, the image that was tapped.
        assertEquals(1, pager.getCurrentItem());
    }
}
