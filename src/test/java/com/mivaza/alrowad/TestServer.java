package com.mivaza.alrowad;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.mivaza.alrowad.Helper_Classes.ILS_Prefs;
import com.mivaza.alrowad.Models.home_notification_data;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.ServerSocket;
import java.net.URL;
import java.util.function.BooleanSupplier;

import schoolserver.SchoolServer;

/** The school server stand-in on one free port for the whole run, with fresh data for each test, and what the tests share. */
@RunWith(RobolectricTestRunner.class)
public abstract class TestServer {
    static final int PORT = freePort();

    static {
        System.setProperty("alrowad.server", "http://127.0.0.1:" + PORT + "/");
    }

    SchoolServer server;

    @Before
    public void startServer() throws IOException {
        server = new SchoolServer(PORT, "stubs/schoolserver/school.json");
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, as the app's server answers arrive. */
    static void idleUntil(BooleanSupplier condition) {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** CategoriesActivity for a saved parent and child, showing section pos of Switch_Frags. */
    static CategoriesActivity openSection(int pos, String parentId, String childId) {
        Application app = RuntimeEnvironment.getApplication();
        ILS_Prefs.setDefaults("parent_ID", parentId, app);
        ILS_Prefs.setDefaults("child_ID", childId, app);
        CategoriesActivity activity = Robolectric.buildActivity(CategoriesActivity.class).setup().get();
        activity.Switch_Frags(pos, childId);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The rows a section's list shows once its server answer has arrived, laid out tall enough to hold them all. */
    static RecyclerView rows(CategoriesActivity activity, int id, int count) {
        RecyclerView list = activity.findViewById(id);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        list.measure(0, 0);
        list.layout(0, 0, 320, 2000);
        return list;
    }

    /** A pull on the section's SwipyRefreshLayout, as its listener gets it. */
    static void pull(CategoriesActivity activity) {
        SwipyRefreshLayout layout = activity.findViewById(R.id.swipyrefreshlayout);
        SwipyRefreshLayout.OnRefreshListener listener = ReflectionHelpers.getField(layout, "mListener");
        listener.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
    }

    /** The child's counts as get_count answers them now. */
    static home_notification_data counts(SchoolServer server, String childId) throws IOException {
        try (Reader in = new InputStreamReader(new URL(server.url() + "classes/get_count?child_id=" + childId).openStream())) {
            return new Gson().fromJson(in, home_notification_data.class);
        }
    }

    private static int freePort() {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
