/*
 * Checks the counselor search screen and a counselor's profile. The list loads a first page of
 * five, scrolling to the end loads one more, and a pull-to-refresh reloads the first page. Tapping
 * a row opens the profile, whose chat button starts a P2P session with that counselor's account.
 * PictureTest's helpers count, scroll and pull the list.
 */
package com.company.linquan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.company.linquan.app.moduleWork.ui.CounselingDocInfoActivity;
import com.company.linquan.app.moduleWork.ui.WorkCounselingSearchActivity;
import com.netease.nim.uikit.api.ChatSessionActivity;

import org.junit.Test;

import java.util.Arrays;

public class CounselingTest extends AppTestSupport {

    @Test
    public void listsPagesAndRefreshesCounselors() throws Exception {
        logIn("1");
        WorkCounselingSearchActivity activity = start(WorkCounselingSearchActivity.class, new Intent());
        RecyclerView list = activity.findViewById(R.id.counseling_recycler);
        waitFor(() -> PictureTest.count(list) == 5);
        assertTrue(visibleTexts(list).containsAll(Arrays.asList("林咨询师", "主任医师  心理科", "市心理医院")));

        // The second page adds the seed's sixth counselor, and the refresh that follows drops the
        // count back to five.
        PictureTest.scrollToEnd(list);
        waitFor(() -> PictureTest.count(list) == 6);

        PictureTest.pull(activity.findViewById(R.id.counseling_refresh));
        waitFor(() -> PictureTest.count(list) == 5);
    }

    @Test
    public void profileShowsCounselorAndStartsChat() {
        logIn("1");
        WorkCounselingSearchActivity activity = start(WorkCounselingSearchActivity.class, new Intent());
        RecyclerView list = activity.findViewById(R.id.counseling_recycler);
        waitFor(() -> PictureTest.count(list) == 5);
        // Row 1 is the second counselor; its intent is checked before the profile is started from
        // it.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = nextStarted();
        assertEquals(CounselingDocInfoActivity.class.getName(), intent.getComponent().getClassName());

        CounselingDocInfoActivity profile = start(CounselingDocInfoActivity.class, intent);
        assertTrue(visibleTexts(profile.getWindow().getDecorView())
                .containsAll(Arrays.asList("何咨询师", "副主任医师", "心理科", "市心理医院")));
        profile.findViewById(R.id.counseling_doc_chat).performClick();
        Intent chat = nextStarted();
        assertEquals(ChatSessionActivity.class.getName(), chat.getComponent().getClassName());
        // The chat intent carries the counselor's chat account under "account".
        assertEquals("counselor5002", chat.getStringExtra("account"));
    }
}
