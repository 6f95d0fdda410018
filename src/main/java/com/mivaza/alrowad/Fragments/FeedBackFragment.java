/*
 * Lets the parent send written feedback to the server. The send button checks that the message
 * body is not empty and calls SendUrFeedBack. SendUrFeedBack posts the parent ID and child ID from
 * stored preferences together with the title and body from the form. When the server reports
 * success, a local notification is shown and both fields are cleared. A false flag or a failed
 * request shows an error toast instead.
 */
package com.mivaza.alrowad.Fragments;

import android.app.Fragment;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.mivaza.alrowad.CategoriesActivity;
import com.mivaza.alrowad.Helper_Classes.Constants;
import com.mivaza.alrowad.Helper_Classes.ILS_APIS;
import com.mivaza.alrowad.Helper_Classes.ILS_Prefs;
import com.mivaza.alrowad.Models.Academics_Result;
import com.mivaza.alrowad.R;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FeedBackFragment  extends Fragment {

    Button send ;
    EditText user_feedback,title;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.feed_back_fragment, container, false);
        send=view.findViewById(R.id.btn_login);
        user_feedback = view.findViewById(R.id.user_feedback);
        title=view.findViewById(R.id.title);
        ((CategoriesActivity)getActivity()).set_action_bar(getResources().getString(R.string.side6));

        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both fields are trimmed, so a body of only spaces counts as empty, while the
                // title may be empty.
                String msg=user_feedback.getText().toString().trim();
                String msg_title=title.getText().toString().trim();

                if (msg.length() != 0) {
                    SendUrFeedBack(Get_Parent_ID(), msg_title,msg);

                }else{
                    // Nothing is sent in this branch.
                    Toast.makeText(getActivity(), getResources().getString(R.string.feedback),Toast.LENGTH_SHORT).show();

                }
            }
        });

        return view ;
    }

    /**
     * Builds and posts a local confirmation that vibrates and plays the default notification
     * sound.
     */
    public void sendNotification(){
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getActivity());

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(""));
            PendingIntent pendingIntent = PendingIntent.getActivity(getActivity(), 0, intent, 0);

            mBuilder.setContentIntent(pendingIntent);
            mBuilder.setSmallIcon(R.drawable.logo);
            mBuilder.setContentTitle("FeedBack");
            mBuilder.setContentText("your feedback sent successfully");
             // Alternating off and on durations in milliseconds: wait 1 s, vibrate 1 s, pause 1 s,
             // vibrate 1 s, pause 1 s.
             mBuilder.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});
            Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            mBuilder.setSound(uri);
            NotificationManager mNotificationManager = (NotificationManager)getActivity().getSystemService(getActivity().NOTIFICATION_SERVICE);
            // Uses the fixed ID 1, so a later confirmation replaces the one still shown instead of
            // adding another.
            mNotificationManager.notify(1, mBuilder.build());
    }

    /**
     * Sends the four values in one request and reacts in the callback once the answer arrives.
     */
    public void SendUrFeedBack(String Parent_Id,String title,String msg_body){
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(100, TimeUnit.SECONDS)
                .connectTimeout(100, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Constants.Domain_name)
                .addConverterFactory(GsonConverterFactory.create()).client(okHttpClient).build();
        ILS_APIS ils_apis = retrofit.create(ILS_APIS.class);

        final ACProgressFlower dialog = new ACProgressFlower.Builder(getActivity())
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).build();
        dialog.show();
        Map<String, String> params = new HashMap<>();
        // Both IDs are read from stored preferences at send time.
        params.put("user_id", Get_Parent_ID());
        params.put("child_id", Get_Child_ID());
        params.put("title", title);
        params.put("body", msg_body);

        Call<Academics_Result> conn = ils_apis.Send_FeedBack(params);

        conn.enqueue(new Callback<Academics_Result>() {
            @Override
            public void onResponse(Call<Academics_Result> call, Response<Academics_Result> response) {

                dialog.dismiss();
                // Closes the spinner first, then stops if the fragment is no longer attached.
                if (getActivity() == null) return;


                if (response.isSuccessful()) {


                    Academics_Result m_result = response.body();

                    // A true flag shows the notification and clears the form. A non-success HTTP
                    // code falls through with no message at all.
                    if (m_result.getResult_Flag()){

                        sendNotification();
                        empty_data();

                    }else {

                        Toast.makeText(getActivity(),getResources().getString(R.string.error_happened),Toast.LENGTH_SHORT).show();

                    }

                }
            }

            @Override
            public void onFailure(Call<Academics_Result> call, Throwable t) {
                Log.i("feeddbaack", "faillllllled" + t);
                dialog.dismiss();
                // getResources needs an attached fragment, hence the check before the toast.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), getResources().getString(R.string.error_happened), Toast.LENGTH_SHORT).show();
                }
            }
        });



    }


    public String Get_Parent_ID(){
        // Reads the value stored under "parent_ID". What comes back when nothing is stored depends
        // on ILS_Prefs.
        String user_ID = ILS_Prefs.getDefaults("parent_ID", getActivity());
        return user_ID;
    }

    public String  Get_Child_ID(){
        // Reads the value stored under "child_ID" in the same preferences.
        String child_ID = ILS_Prefs.getDefaults("child_ID", getActivity());
        return child_ID;
    }

    /**
     * Clears both fields after the server confirms the send.
     */
    private void empty_data(){

        user_feedback.setText("");
        title.setText("");

    }
}
