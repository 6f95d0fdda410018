package com.mivaza.alrowad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.mivaza.alrowad.FCM.MyFCMService;
import com.mivaza.alrowad.FCM.NotificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    static Intent deliver(String text) {
        Context app = RuntimeEnvironment.getApplication();
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName())
                .putExtra("from", "school").putExtra("title", "Bus").putExtra("message", text).putExtra("type", "alert");
        assertEquals(MyFCMService.class.getName(), app.getPackageManager().resolveService(message, 0).serviceInfo.name);
        Robolectric.buildService(MyFCMService.class, message).create().startCommand(0, 1);

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(notifications).getNotification(0);
        assertEquals("Bus", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(text, posted.extras.getString(Notification.EXTRA_TEXT));
        Intent target = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(text, target.getStringExtra("body"));
        return target;
    }

    @Test
    public void aDeliveredMessageOpensTheNotificationInFrontOrTheAppBehind() {
        assertEquals(NotificationActivity.class.getName(), deliver("The bus is late").getComponent().getClassName());
        deliver("The bus has left");
        ActivityManager manager = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(manager).setProcesses(new ArrayList<>());
        assertEquals(MainActivity.class.getName(), deliver("The bus is late").getComponent().getClassName());
    }

    @Test
    public void mainActivityOpensTheNotificationItWasStartedWith() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("body", "The bus is late");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, start).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), next.getComponent().getClassName());
        NotificationActivity shown = Robolectric.buildActivity(NotificationActivity.class, next).setup().get();
        assertEquals("The bus is late", ((TextView) shown.findViewById(R.id.notification_text)).getText().toString());
        shown = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        assertEquals("", ((TextView) shown.findViewById(R.id.notification_text)).getText().toString());
    }
}
