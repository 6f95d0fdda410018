/*
 * Robolectric tests for the login screen and the child list. A good login saves the parent and
 * opens the children, while a bad one toasts and saves nothing. A saved login runs by itself, and
 * choosing a child saves it with its counts before home opens.
 */
package com.mivaza.alrowad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mivaza.alrowad.Helper_Classes.ILS_Prefs;
import com.mivaza.alrowad.Helper_Classes.child;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

public class LoginTest extends TestServer {
    /**
     * Types the credentials, taps login, and idles until the activity finishes or a toast shows.
     * It returns the started intent, or null when nothing started.
     */
    static Intent login(MainActivity activity, String user, String password) {
        ((EditText) activity.findViewById(R.id.user_name)).setText(user);
        ((EditText) activity.findViewById(R.id.user_password)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
        TestServer.idleUntil(() -> activity.isFinishing() || ShadowToast.getLatestToast() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Reads a preference, which comes back empty for a key never saved.
     */
    static String saved(String key) {
        return ILS_Prefs.getDefaults(key, RuntimeEnvironment.getApplication());
    }

    @Test
    public void goodPasswordOpensTheChildListAndSavesTheParent() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = login(activity, "omar", "omar2026");

        // Success starts Activity_Childs, with the children list under "childresult".
        assertEquals(Activity_Childs.class.getName(), next.getComponent().getClassName());
        ArrayList<child> childs = (ArrayList<child>) next.getSerializableExtra("childresult");
        assertEquals("Lina", childs.get(1).getChild_Name());
        assertEquals("2", saved("parent_ID"));
        assertEquals("omar", saved("username"));
        assertEquals("omar2026", saved("userpassword"));
        // Built from that intent, the child list shows the welcome_msg text for this parent.
        Activity_Childs list = Robolectric.buildActivity(Activity_Childs.class, next).setup().get();
        assertEquals(list.getString(R.string.welcome_msg), ((TextView) list.findViewById(R.id.txt_welcome_msg)).getText().toString());
    }

    @Test
    public void wrongPasswordShowsTheErrorAndNoChildList() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A wrong password starts nothing, so the returned intent is null.
        assertNull(login(activity, "omar", "wrong"));
        assertEquals("please check your data and try again", ShadowToast.getTextOfLatestToast());
        // Still empty, so a failed login saves no parent id.
        assertEquals("", saved("parent_ID"));
    }

    @Test
    public void savedUserLogsInByItselfWithoutShowingTheFields() {
        ILS_Prefs.setDefaults("username", "amal", RuntimeEnvironment.getApplication());
        ILS_Prefs.setDefaults("userpassword", "amal2026", RuntimeEnvironment.getApplication());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With saved credentials, the fields are hidden and the login runs without a prompt.
        assertEquals(View.GONE, activity.findViewById(R.id.user_name).getVisibility());
        TestServer.idleUntil(activity::isFinishing);
        assertEquals(Activity_Childs.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tappingAChildSavesItAndItsCountsAndOpensHome() {
        MainActivity login = Robolectric.buildActivity(MainActivity.class).setup().get();
        Activity_Childs activity = Robolectric.buildActivity(Activity_Childs.class, login(login, "amal", "amal2026")).setup().get();
        // This parent gets the welcome_withoutchild text instead.
        assertEquals(activity.getString(R.string.welcome_withoutchild), ((TextView) activity.findViewById(R.id.txt_welcome_msg)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Lets the list lay out its rows before one is tapped.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        list.getChildAt(0).findViewById(R.id.child_layout).performClick();
        // Home starts only after asynchronous work, so the test waits for the started intent.
        TestServer.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        assertEquals(CategoriesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The tapped child's id and name and its four counts are all saved by the time home opens.
        assertEquals("11", saved("child_ID"));
        assertEquals("Sara", saved("child_Name"));
        assertEquals("4", saved("alerts"));
        assertEquals("4", saved("acadmics"));
        assertEquals("4", saved("grades"));
        assertEquals("4", saved("absence"));
    }
}
