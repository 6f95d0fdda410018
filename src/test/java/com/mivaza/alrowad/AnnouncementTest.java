/*
 * Robolectric tests for section 1's list against the test server. They cover paging on pull,
 * picture rows opening a dialog, and that dialog's download, permission and share paths.
 * savedPicture is shared with GalleryTest, which checks its own downloads the same way.
 */
package com.mivaza.alrowad;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mivaza.alrowad.Fragments.AnnouncementFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class AnnouncementTest extends TestServer {
    /**
     * Reads a row's TextView text by id; ListsTest imports this statically.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void pagesAreAppendedOnAPullUntilNoMoreDataAndTheAlertsAreSeen() throws Exception {
        // Opens section 1 for parent "1" and child "11", whose first page holds 3 rows.
        CategoriesActivity activity = TestServer.openSection(1, "1", "11");
        RecyclerView list = TestServer.rows(activity, R.id.acadmic_list, 3);
        View first = list.getChildAt(0);
        assertEquals("School trip", text(first, R.id.txt_title));
        assertEquals("The trip to the museum is on Thursday.", text(first, R.id.txt_body));
        assertEquals("2026-12-01", text(first, R.id.txt_date));
        // Opening the list is expected to leave this child's alert count on the server at 0.
        assertEquals(0, TestServer.counts(server, "11").getAlerts());

        // The first pull adds one row, taking the list from 3 to 4. The second pull finds no more
        // data and toasts instead, leaving the count at 4.
        TestServer.pull(activity);
        TestServer.rows(activity, R.id.acadmic_list, 4);
        TestServer.pull(activity);
        TestServer.idleUntil(() -> "No More Data".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    public void aLaterRowsPictureShowsAndOneTheServerLacksIsNotReportedSaved() {
        CategoriesActivity activity = TestServer.openSection(1, "1", "11");
        shadowOf(activity.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        TestServer.rows(activity, R.id.acadmic_list, 3);
        TestServer.pull(activity);
        // Index 3 is the row that arrived with the second page, so its picture view can only be
        // checked after the pull.
        View holiday = TestServer.rows(activity, R.id.acadmic_list, 4).getChildAt(3).findViewById(R.id.row_img);
        assertEquals(View.VISIBLE, holiday.getVisibility());
        holiday.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.download).performClick();
        // The server lacks this picture, so the download must end with this toast and never a
        // "saved in" one.
        TestServer.idleUntil(() -> "the file is null".equals(ShadowToast.getTextOfLatestToast()));
    }

    static Dialog pictureDialog(CategoriesActivity activity) {
        // Row 1 has no picture and hides its view. Row 2 has one, and tapping it opens the dialog
        // returned here.
        RecyclerView list = TestServer.rows(activity, R.id.acadmic_list, 3);
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.row_img).getVisibility());
        list.getChildAt(2).findViewById(R.id.row_img).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void downloadSavesThePictureInANewFileAndTellsTheGallery() {
        CategoriesActivity activity = TestServer.openSection(1, "1", "11");
        shadowOf(activity.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        // Permission is granted first, so the tap saves at once without a request.
        pictureDialog(activity).findViewById(R.id.download).performClick();
        File file = savedPicture();
        // The new file must sit in a folder named like the app.
        assertEquals(activity.getString(R.string.app_name), file.getParentFile().getName());
        // The scanner shadow records the paths passed to scanFile, so this shows the gallery was
        // told about this exact file.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(file.getAbsolutePath()));
    }

    /** The file that "saved in <path>" names, once it shows, holding the picture. */
    static File savedPicture() {
        // The null check is needed because getTextOfLatestToast is null until some toast has
        // shown.
        TestServer.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("saved in "));
        // The saved path is everything after the prefix.
        File file = new File(ShadowToast.getTextOfLatestToast().substring("saved in ".length()));
        // decodeFile returns null for an unreadable file, so this also fails when nothing
        // decodable was written.
        assertEquals(32, BitmapFactory.decodeFile(file.getPath()).getWidth()); // the stand-in's pictures are 32 px
        return file;
    }

    @Test
    public void aDeniedPermissionSavesNothingAndSaysSo() {
        // No permission is granted here, so the tap must start the system permission request
        // instead of saving.
        CategoriesActivity activity = TestServer.openSection(1, "1", "11");
        pictureDialog(activity).findViewById(R.id.download).performClick();
        AnnouncementFragment fragment = (AnnouncementFragment) activity.getFragmentManager().findFragmentById(R.id.fragment_changes);
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
        assertEquals(WRITE_EXTERNAL_STORAGE, request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)[0]);
        // The denial is fed straight to the fragment, with request code 1.
        fragment.onRequestPermissionsResult(1, new String[]{WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Permission Denied, You cannot use local drive .", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOffersThePictureAddress() {
        CategoriesActivity activity = TestServer.openSection(1, "1", "11");
        // Share wraps its intent in a chooser, and the inner intent carries the picture's server
        // address as text, not the file.
        pictureDialog(activity).findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(server.url() + "files/sports.png", share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
