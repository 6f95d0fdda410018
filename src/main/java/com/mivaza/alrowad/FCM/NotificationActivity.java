/*
 * Shows the text of a tapped notification: onCreate inflates the layout and then reads the body
 * extra that MyFCMService put in the launching intent.
 */
package com.mivaza.alrowad.FCM;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.TextView;

import com.mivaza.alrowad.R;

public class NotificationActivity extends AppCompatActivity {

    TextView notification_text;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);

        notification_text = findViewById(R.id.notification_text) ;

        // Must run after findViewById, because it writes into notification_text.
        getNotificationData();

    }

    public void getNotificationData(){
        Intent intent = getIntent();
        // The value was stored with putSerializable as a String, which getStringExtra reads back.
        String body = intent.getStringExtra("body");
        notification_text.setText(body);

        Log.i("iambooody" , "" + body);



    }
}
