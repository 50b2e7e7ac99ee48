/*
 * Tests WorkPictureActivity, which holds a consultation list, an evaluation list and a service
 * on/off switch. count, pull and scrollToEnd are shared helpers that SettingsTest also uses: pull
 * calls the SwipeRefreshLayout's registered listener directly, and scrollToEnd lets a smooth
 * scroll finish so the list can ask for its next page. The tests wait on item counts instead of
 * asserting them at once, and changes to the backend are made before the refresh that should show
 * them.
 */
package com.company.linquan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.company.linquan.app.moduleWork.ui.WorkPictureActivity;

import org.junit.Test;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.time.Duration;

public class PictureTest extends AppTestSupport {

    static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /** Pulls a SwipeRefreshLayout as a finger would: its refresh listener runs. */
    static void pull(SwipeRefreshLayout layout) throws Exception {
        // mListener is private, so it is reached through reflection. getDeclaredField throws
        // NoSuchFieldException if the field has another name, and onRefresh runs without the swipe
        // gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** Flings a list down to its end and lets it come to rest. */
    static void scrollToEnd(RecyclerView list) {
        // 5000px is more than the lists here can scroll, and 3 seconds of idle lets the animation
        // come to rest.
        list.smoothScrollBy(0, 5000);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void listsPagesAndRefreshesConsultations() throws Exception {
        logIn("1");
        WorkPictureActivity activity = start(WorkPictureActivity.class, new Intent());
        RecyclerView list = activity.findViewById(R.id.picture_recycler);
        // The first page holds 5. Scrolling to the end brings the total to 7, and a refresh drops
        // back to the first page's 5.
        waitFor(() -> count(list) == 5);
        assertTrue(visibleTexts(list).contains("陈患者  待回复"));

        scrollToEnd(list);
        waitFor(() -> count(list) == 7);

        pull(activity.findViewById(R.id.picture_refresh));
        waitFor(() -> count(list) == 5);
    }

    @Test
    public void listsEvaluationsOfPictureService() throws Exception {
        logIn("1");
        WorkPictureActivity activity = start(WorkPictureActivity.class, new Intent());
        RecyclerView list = activity.findViewById(R.id.picture_evaluate_recycler);
        waitFor(() -> count(list) == 2);
        assertTrue(visibleTexts(list).contains("回复及时，讲解清楚"));
        // Deleting the evaluation before pulling shows that the refresh reloads from the backend:
        // 2 - 1 = 1 row.
        backend.delete("evaluations", "id", "5001");
        pull(activity.findViewById(R.id.picture_evaluate_refresh));
        waitFor(() -> count(list) == 1);
    }

    @Test
    public void switchesServiceOnAndCloses() {
        logIn("3");
        WorkPictureActivity activity = start(WorkPictureActivity.class, new Intent());
        CompoundButton status = activity.findViewById(R.id.picture_status_switch);
        // Doctor 3 starts with the switch off. The saved serviceStatus row appearing marks the end
        // of the save.
        assertFalse(status.isChecked());
        status.performClick();
        waitFor(() -> backend.find("serviceStatus", "doctorId", "3") != null);
        assertEquals("1", backend.find("serviceStatus", "doctorId", "3").getString("status"));

        // A fresh activity has to read the status back, so its checked switch proves the value was
        // stored and not only toggled in the view.
        WorkPictureActivity again = start(WorkPictureActivity.class, new Intent());
        waitFor(((CompoundButton) again.findViewById(R.id.picture_status_switch))::isChecked);
        // head_top_image is the header's back image, and clicking it finishes the screen.
        again.findViewById(R.id.head_top_image).performClick();
        assertTrue(again.isFinishing());
    }
}
