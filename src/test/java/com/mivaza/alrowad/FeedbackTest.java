/*
 * Robolectric tests for the feedback form in section 6, for parent "2" and child "21". A sent
 * message must reach the server with both ids, post a notification and clear the body. A blank
 * body is refused, and leaving the form mid-send must not crash.
 */
package com.mivaza.alrowad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class FeedbackTest extends TestServer {

    CategoriesActivity activity;
    EditText title, body;

    @Before
    public void openFeedback() {
        // Each test starts on a fresh form, and title and body are the two fields it sends.
        activity = TestServer.openSection(6, "2", "21");
        title = activity.findViewById(R.id.title);
        body = activity.findViewById(R.id.user_feedback);
    }

    @Test
    public void sentFeedbackReachesTheServerPostsTheNotificationAndEmptiesTheForm() {
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        body.setText("Thank you for the trip");
        activity.findViewById(R.id.btn_login).performClick();
        // The send is asynchronous, so the test waits for the server to record it.
        TestServer.idleUntil(() -> server.feedback().size() == 1);
        JsonObject sent = server.feedback().get(0).getAsJsonObject();
        assertEquals("2", sent.get("user_id").getAsString());
        assertEquals("21", sent.get("child_id").getAsString());
        // The title was never filled in yet is still sent, as an empty string, so only the body is
        // required.
        assertEquals("", sent.get("title").getAsString());
        assertEquals("Thank you for the trip", sent.get("body").getAsString());

        // The notification follows the server's answer, so it gets its own wait.
        TestServer.idleUntil(() -> shadowOf(notifications).size() == 1);
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("your feedback sent successfully", posted.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("", body.getText().toString());
    }

    @Test
    public void anEmptyBodyAsksForAMessageAndSendsNothing() {
        title.setText("Trip");
        // A body of spaces only must be treated as empty.
        body.setText("   ");
        activity.findViewById(R.id.btn_login).performClick();
        assertEquals(activity.getString(R.string.feedback), ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.feedback().size());
        // The refused send keeps the title the user typed.
        assertEquals("Trip", title.getText().toString());
    }

    @Test
    public void anAnswerThatArrivesAfterTheFormIsLeftIsDropped() {
        body.setText("Thank you for the trip");
        activity.findViewById(R.id.btn_login).performClick();
        // Leaves the form before the answer arrives. The wait then only needs the request recorded
        // and the progress dialog closed without a crash.
        activity.getFragmentManager().popBackStackImmediate();
        TestServer.idleUntil(() -> server.feedback().size() == 1 && !ShadowDialog.getLatestDialog().isShowing());
    }
}
