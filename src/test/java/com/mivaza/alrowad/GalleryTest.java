/*
 * Robolectric tests for section 5, the albums, against the test server. They cover album rows with
 * thumbnails, the three centre-picture buttons, an album's picture grid with share and download,
 * and parents with no albums or no pictures.
 */
package com.mivaza.alrowad;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivaza.alrowad.Fragments.ImagesFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class GalleryTest extends TestServer {
    @Test
    public void albumsAreListedWithTheirFirstPictureAndAPictureShowsInTheCentre() {
        CategoriesActivity activity = TestServer.openSection(5, "2", "21");
        // Parent "2" has two albums.
        RecyclerView list = TestServer.rows(activity, R.id.recycle_view, 2);
        View row = list.getChildAt(0);
        String name = ((TextView) row.findViewById(R.id.album_name)).getText().toString();
        // Album order isn't fixed, so either name may come first.
        assertTrue(name.equals("Sports day") || name.equals("Book fair"));
        // Thumbnails load asynchronously, so the test waits until a drawable is set.
        TestServer.idleUntil(() -> ((ImageView) row.findViewById(R.id.album_img)).getDrawable() != null);

        activity.findViewById(R.id.img1).performClick();
        TestServer.idleUntil(() -> ((ImageView) activity.findViewById(R.id.img_center)).getDrawable() != null);
    }

    @Test
    public void anAlbumsPicturesOpenInAGridWithDownloadAndShare() {
        CategoriesActivity activity = TestServer.openSection(5, "2", "21");
        RecyclerView list = TestServer.rows(activity, R.id.recycle_view, 2);
        // Picks the album whose grid should hold three pictures, whichever row it landed in.
        int sports = ((TextView) list.getChildAt(0).findViewById(R.id.album_name)).getText().toString().equals("Sports day") ? 0 : 1;
        list.getChildAt(sports).findViewById(R.id.all_view).performClick();
        // The grid opens as an ImagesFragment, replacing the list in the same container.
        TestServer.idleUntil(() -> activity.getFragmentManager().findFragmentById(R.id.fragment_changes) instanceof ImagesFragment);

        GridView grid = activity.findViewById(R.id.images_grid);
        assertEquals(3, grid.getAdapter().getCount());
        // Builds cell 1 straight from the adapter, without depending on the grid's layout.
        View picture = grid.getAdapter().getView(1, null, grid);
        picture.findViewById(R.id.share).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the picture's path under the server address.
        assertEquals(server.url() + "img/uploads/trip.png", share.getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(activity.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        picture.findViewById(R.id.download).performClick();
        // Reuses AnnouncementTest's check that a decodable file was saved and named in the toast.
        AnnouncementTest.savedPicture();
    }

    @Test
    public void withoutAlbumsOrPicturesTheProgressClosesAndTheThumbnailsShowNothing() {
        // Parent "1" gets the no-albums text and parent "3" doesn't, yet parent "3"'s buttons must
        // still find no picture; the child id is empty.
        for (String parent : new String[]{"1", "3"}) {
            CategoriesActivity activity = TestServer.openSection(5, parent, "");
            // The progress dialog must close even when there is nothing to show.
            TestServer.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
            assertEquals(parent.equals("1") ? View.VISIBLE : View.GONE, activity.findViewById(R.id.txt_no_albums).getVisibility());
            for (int id : new int[]{R.id.img1, R.id.img2, R.id.img3}) {
                // Tapping every centre button with nothing loaded must neither crash nor set a
                // picture.
                activity.findViewById(id).performClick();
            }
            assertNull(((ImageView) activity.findViewById(R.id.img_center)).getDrawable());
        }
    }
}
