/*
 * Robolectric tests for the home screen, opened straight from saved preferences. They cover the
 * six-tile grid with its counts, the eight-row drawer, and the logout row, which clears the saved
 * login and sends MainActivity an EXIT intent.
 */
package com.mivaza.alrowad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.mivaza.alrowad.Fragments.AnnouncementFragment;
import com.mivaza.alrowad.Fragments.FeedBackFragment;
import com.mivaza.alrowad.Helper_Classes.ILS_Prefs;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class HomeTest extends TestServer {
    CategoriesActivity activity;

    @Before
    public void openHome() {
        Application app = RuntimeEnvironment.getApplication();
        // Seeds what a login and a child choice would leave behind, storing both spellings,
        // child_ID and child_id. The four counts 4, 3, 2 and 1 reappear, in this order, on the
        // first four tiles.
        String[][] saved = {{"username", "amal"}, {"userpassword", "amal2026"}, {"parent_ID", "1"}, {"child_ID", "11"},
                {"child_id", "11"}, {"alerts", "4"}, {"acadmics", "3"}, {"grades", "2"}, {"absence", "1"}};
        for (String[] pair : saved) {
            ILS_Prefs.setDefaults(pair[0], pair[1], app);
        }
        // The preferences are seeded before the build, so setup already sees them.
        activity = Robolectric.buildActivity(CategoriesActivity.class).setup().get();
        // Runs the work posted to the main looper during setup.
        shadowOf(Looper.getMainLooper()).idle();
    }

    String title() {
        return ((TextView) activity.findViewById(R.id.action_bar_title)).getText().toString();
    }

    @Test
    public void gridShowsSixTilesWithTheSavedCountsAndATileOpensItsSection() {
        GridView grid = activity.findViewById(R.id.grid_main_view);
        assertEquals("Home", title());
        assertEquals(6, grid.getChildCount());
        String[] counts = {"4", "3", "2", "1"};
        for (int i = 0; i < 4; i++) {
            assertEquals(counts[i], ((TextView) grid.getChildAt(i).findViewById(R.id.item_notification)).getText().toString());
        }
        // Tile 4 has no count and hides its badge.
        assertEquals(View.GONE, grid.getChildAt(4).findViewById(R.id.item_notification).getVisibility());

        // Tapping tile 0 replaces the grid with an AnnouncementFragment and renames the title bar.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.fragment_changes) instanceof AnnouncementFragment);
        assertEquals("Announcements", title());
    }

    @Test
    public void drawerListsEightEntriesAndATapClosesItAndOpensTheSection() {
        RecyclerView list = activity.findViewById(R.id.RecyclerView);
        DrawerLayout drawer = activity.findViewById(R.id.DrawerLayout);
        assertEquals(8, list.getAdapter().getItemCount());
        // Passing false skips the opening animation, so the drawer is open at once.
        drawer.openDrawer(Gravity.LEFT, false);
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
        assertEquals("Feedback", ((TextView) list.getChildAt(6).findViewById(R.id.rowText)).getText().toString());

        // Row 6 opens the feedback section.
        list.getChildAt(6).performClick();
        // Robolectric draws no frames, so the drawer's closing slide is stepped here as a frame would
        for (int frame = 0; frame < 50; frame++) {
            // 50 rounds of 20 ms give the slide a full second of looper time.
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
        // The one tap both closes the drawer and swaps the section, and the title follows.
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.fragment_changes) instanceof FeedBackFragment);
        assertEquals("Feedback", title());
    }

    @Test
    public void lastEntryLogsOutAndTheNextStartShowsTheLoginFields() {
        RecyclerView list = activity.findViewById(R.id.RecyclerView);
        // The last row, index 7, logs out.
        list.getChildAt(7).performClick();
        // A second of looper time lets the logout's posted work finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(activity.isFinishing());
        // Both are cleared to empty, the same value a never-saved key reads as.
        assertEquals("", LoginTest.saved("username"));
        assertEquals("", LoginTest.saved("userpassword"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // MainActivity gets EXIT set, and when started with that intent it finishes during setup.
        assertTrue(next.getBooleanExtra("EXIT", false));
        assertTrue(Robolectric.buildActivity(MainActivity.class, next).setup().get().isFinishing());
        // A fresh start with no saved user shows the user-name field again.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.user_name).getVisibility());
    }
}
