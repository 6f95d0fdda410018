/*
 * Turns each incoming FCM message into a system notification. onMessageReceived pulls the title
 * and message values from the data payload and passes them to sendNotification. sendNotification
 * first waits on ForegroundCheckTask to decide where a tap should lead. When the app is in the
 * foreground the tap opens NotificationActivity; otherwise it opens MainActivity with an extra
 * marking the launch as coming from a notification. Either way the message text travels in the
 * body extra.
 */
package com.mivaza.alrowad.FCM;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.mivaza.alrowad.MainActivity;
import com.mivaza.alrowad.R;

import java.util.concurrent.ExecutionException;

public class MyFCMService extends FirebaseMessagingService {


    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        Log.i("resssult", "From: " + remoteMessage.getFrom());

        Log.i("mesgreceive" , "mesgreceive" + remoteMessage.getData().get("title")  );

       // Only the data payload is read; a missing key gives a null title or text.
       sendNotification(remoteMessage.getData().get("title") , remoteMessage.getData().get("message"));

        Log.i("iamtypeeeee", "" + remoteMessage.getData().get("type"));

    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */



    private void sendNotification(String title ,String messageBody) {

        boolean foregroud = false;
        Bundle bundle = new Bundle();

        Intent intent = null ;

        try {
            // get() blocks until the background check finishes, so the branch below sees its
            // result; if the wait is interrupted or the task fails, foregroud stays false.
            foregroud = new ForegroundCheckTask().execute(getApplicationContext()).get();
            Log.i("iamforgground", "" + foregroud );

            if (foregroud){

                 intent = new Intent(this, NotificationActivity.class);
                // CLEAR_TOP together with SINGLE_TOP reuses an existing instance of the activity
                // on top of the stack instead of stacking a new copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                bundle.putSerializable("body", messageBody);
                intent.putExtras(bundle);

            }else {

                 intent = new Intent(this, MainActivity.class);
                 // Marker extra that lets MainActivity tell a notification launch from a normal
                 // one.
                 bundle.putString("iam_notify" , "notify");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                bundle.putSerializable("body", messageBody);
                intent.putExtras(bundle);
            }

        } catch (InterruptedException e) {
            e.printStackTrace();

            Log.i("iamforgground", e  + "eee");

        } catch (ExecutionException e) {
            e.printStackTrace();

            Log.i("iamforgground", e  + "eee");
        }


        Log.i("iamforgground", "" + foregroud );





        // Request code 0 with FLAG_UPDATE_CURRENT means each new message overwrites the extras of
        // the same pending intent; FLAG_ONE_SHOT lets it fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.alrowad_logo)
                .setContentTitle(title)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // A fixed ID of 0 makes each new message replace the previous notification instead of
        // adding another.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }

}
