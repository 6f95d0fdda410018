/*
 * Robolectric tests for the four list sections against the test server. They cover the academics
 * links, grade and absence rows and their server counts, the no-data text, and recovery from a
 * failed page. Each list shows a first page of three rows and gains a fourth on a pull.
 */
package com.mivaza.alrowad;

import static com.mivaza.alrowad.AnnouncementTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mivaza.alrowad.Helper_Classes.ILS_Prefs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

public class ListsTest extends TestServer {
    @Test
    public void academicsListPagesAndOpensItsVideoAndFileLinks() {
        // Section 2 holds academics; row 0 has a video link and row 1 a file.
        CategoriesActivity activity = TestServer.openSection(2, "1", "11");
        RecyclerView list = TestServer.rows(activity, R.id.acadmic_list, 3);
        View video = list.getChildAt(0), file = list.getChildAt(1);
        assertEquals("Maths", text(video, R.id.txt_subject));
        assertEquals("2026-12-01", text(video, R.id.txt_date));
        // Each row shows one link only: the video link on the video row, and the file link on the
        // other, with the unused one INVISIBLE or GONE.
        assertEquals(View.VISIBLE, video.findViewById(R.id.txt_download).getVisibility());
        assertEquals(View.INVISIBLE, file.findViewById(R.id.txt_download).getVisibility());
        assertEquals(View.GONE, video.findViewById(R.id.txt_download2).getVisibility());
        assertEquals(View.VISIBLE, file.findViewById(R.id.txt_download2).getVisibility());

        video.findViewById(R.id.txt_download).performClick();
        // The video tap opens its URL exactly as given.
        assertEquals("https://video.example/fractions", shadowOf(activity).getNextStartedActivity().getDataString());
        file.findViewById(R.id.download_fild_icon).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The file opens at its path under the server address.
        assertEquals(server.url() + "academic_img/plants.png", open.getDataString());

        TestServer.pull(activity);
        TestServer.rows(activity, R.id.acadmic_list, 4);
    }

    @Test
    public void aVideoUrlNothingCanOpenShowsNotValidUrl() {
        CategoriesActivity activity = TestServer.openSection(2, "1", "11");
        // With activity checking on, startActivity throws when nothing can handle the intent, as
        // it does on a device.
        shadowOf(activity.getApplication()).checkActivities(true);
        // No app can open row 2's video link, so the tap must end in the not_valid_url toast.
        TestServer.rows(activity, R.id.acadmic_list, 3).getChildAt(2).findViewById(R.id.txt_download).performClick();
        assertEquals(activity.getString(R.string.not_valid_url), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gradesListPagesAndTheirCountDrops() throws Exception {
        // The server counts 4 unseen grades before the list opens and 0 after it, so opening the
        // list clears them.
        assertEquals(4, TestServer.counts(server, "11").getGrades());
        CategoriesActivity activity = TestServer.openSection(3, "1", "11");
        View row = TestServer.rows(activity, R.id.acadmic_list, 3).getChildAt(0);
        assertEquals("Maths quiz", text(row, R.id.Subject_Title));
        // The grade and the full mark are shown with fixed labels.
        assertEquals("Grades : 18", text(row, R.id.txt_title));
        assertEquals("exam full mark : 20", text(row, R.id.txt_body));
        assertEquals(0, TestServer.counts(server, "11").getGrades());
        TestServer.pull(activity);
        TestServer.rows(activity, R.id.acadmic_list, 4);
    }

    @Test
    public void absenceListPagesWithTheChildsNameAndItsCountDrops() throws Exception {
        // The child's name is saved first, because the absence rows show it.
        ILS_Prefs.setDefaults("child_Name", "Sara", RuntimeEnvironment.getApplication());
        CategoriesActivity activity = TestServer.openSection(4, "1", "11");
        View row = TestServer.rows(activity, R.id.acadmic_list, 3).getChildAt(1);
        assertEquals("Sara Absence :", text(row, R.id.txt_title));
        assertEquals("Sara was Absent on", text(row, R.id.txt_body));
        assertEquals("2026-11-02", text(row, R.id.txt_date));
        // Opening this list drops the absence count to 0 as well.
        assertEquals(0, TestServer.counts(server, "11").getAbscent());
        TestServer.pull(activity);
        TestServer.rows(activity, R.id.acadmic_list, 4);
    }

    @Test
    public void aChildWithNoneSeesTheNoDataTextInEachList() {
        for (int section = 1; section <= 4; section++) {
            CategoriesActivity activity = TestServer.openSection(section, "2", "22");
            TestServer.idleUntil(() -> activity.findViewById(R.id.txt_no_data).getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void aFailedPageIsAskedAgainAndALateAnswerForALeftListIsDropped() throws IOException {
        for (int section = 1; section <= 4; section++) {
            CategoriesActivity activity = TestServer.openSection(section, "1", "11");
            TestServer.rows(activity, R.id.acadmic_list, 3);
            // Stopping the server makes the next pull fail, and the wait only asks that the
            // progress dialog closes.
            server.stop();
            TestServer.pull(activity);
            TestServer.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
            // After the restart, a new pull must bring the fourth row, so the failed page was not
            // counted as loaded.
            startServer();
            TestServer.pull(activity);
            TestServer.rows(activity, R.id.acadmic_list, 4);
            TestServer.pull(activity);
            // Leaving right after a third pull means its answer comes back for a list that is
            // gone. That must not crash, and the dialog must close.
            activity.getFragmentManager().popBackStackImmediate();
            TestServer.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        }
    }
}
