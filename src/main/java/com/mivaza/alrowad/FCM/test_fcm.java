/*
 * Receives FCM messages and, when a data payload is present, turns the whole payload map into JSON
 * text and reads its body value, logging the raw map and the body.
 */
package com.mivaza.alrowad.FCM;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;

public class test_fcm extends FirebaseMessagingService {

    String conv_obj = "";
    int background_flag = 0, foreground_flag = 1;
    String notifcation_is_no_available_drivers = "0";
    String notifcation_order_is_finished =  "1";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        if (remoteMessage != null){

            // Check if message contains a data payload.
            if (remoteMessage.getData().size() > 0) {


               Log.i("iamfrom" , "syyyystem" + remoteMessage.getData());

              // This local conv_obj hides the String field of the same name.
              JSONObject conv_obj   = new JSONObject(remoteMessage.getData());

                // title holds the whole payload as JSON text, not a single field of it.
                String  title  = String.valueOf(conv_obj);
                // String.valueOf turns a missing body key into the text "null".
                String  body  = String.valueOf(remoteMessage.getData().get("body"));


                Log.i("conv_obj" , String.valueOf(remoteMessage.getData().get("body")));

            }
        }
    }
}
