/*
 * Login entry screen. On start it forwards any notification body in its extras to
 * NotificationActivity, and it finishes itself when launched with EXIT. Otherwise it logs in
 * automatically with credentials saved in ILS_Prefs, or shows the login form when none are saved.
 * Parent_Login posts the username, password and Firebase token. On a positive result flag it saves
 * the parent ID and credentials, passes the children list to Activity_Childs under "childresult",
 * and finishes.
 */
package com.mivaza.alrowad;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.google.firebase.iid.FirebaseInstanceId;
import com.mivaza.alrowad.FCM.NotificationActivity;
import com.mivaza.alrowad.Helper_Classes.Constants;
import com.mivaza.alrowad.Helper_Classes.ILS_APIS;
import com.mivaza.alrowad.Helper_Classes.ILS_Prefs;
import com.mivaza.alrowad.Helper_Classes.Login_Result;
import com.mivaza.alrowad.Models.UserData;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MainActivity extends Activity {
    EditText user_name, user_password;
    Button btn_login;
    String Notification_Body;
    /**
     * This field bundle carries only the notification body to NotificationActivity. The login
     * callback builds its own local bundle.
     */
    Bundle bundle = new Bundle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_main);
        // The notification check runs before the EXIT check, so a "body" extra is forwarded even
        // when EXIT is also set.
        Boolean appear_notification = get_notification_Data();
        if (appear_notification) {
            Log.i("iammre", "havevallue");
            Intent gotoNotification = new Intent(MainActivity.this, NotificationActivity.class);
            bundle.putSerializable("body", Notification_Body);
            gotoNotification.putExtras(bundle);
            startActivity(gotoNotification);
        }
        // finish() does not return from onCreate, so the setup below still runs, including a
        // possible auto-login, before the activity is destroyed.
        if ((getIntent().getExtras() != null) && getIntent().getExtras().getBoolean("EXIT", false)) {
            finish();
        }
        user_name = findViewById(R.id.user_name);
        user_password = findViewById(R.id.user_password);
        btn_login = findViewById(R.id.btn_login);
        // A non-empty saved username triggers an automatic login, and the form stays hidden. The
        // form fields are made visible only through Update_View in the else branch.
        if (Get_User_Name_Password().getUserName().length() != 0) {
            Parent_Login(Get_User_Name_Password().getUserName(), Get_User_Name_Password().getUserPassword(), FirebaseInstanceId.getInstance().getToken());
        } else {
            Update_View();
        }
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A manual login is sent only with a non-empty token. Otherwise getToken is called
                // again and its result is ignored, so the user has to tap again once a token
                // exists.
                String firebase_token = FirebaseInstanceId.getInstance().getToken();
                if (firebase_token != null && !firebase_token.equals("")) {
                    Parent_Login(user_name.getText().toString().trim(), user_password.getText().toString().trim(), firebase_token);
                } else {
                    FirebaseInstanceId.getInstance().getToken();
                }

            }
        });


    }

    /**
     * Uses the same client setup as Activity_Childs, with 100-second timeouts and a Gson
     * converter. The form map has the keys "username", "password" and "token".
     */
    public void Parent_Login(String UserName, String Password, String Token) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(100, TimeUnit.SECONDS)
                .connectTimeout(100, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constants.Domain_name)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();
        ILS_APIS ils_apis = retrofit.create(ILS_APIS.class);
        final ACProgressFlower dialog = new ACProgressFlower.Builder(this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).build();
        dialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("username", UserName);
        params.put("password", Password);
        params.put("token", Token);
        Call<Login_Result> conn = ils_apis.Parent_Login(params);
        conn.enqueue(new Callback<Login_Result>() {
            @Override
            public void onResponse(Call<Login_Result> call, Response<Login_Result> response) {
                dialog.dismiss();
                if (response.isSuccessful()) {
                    Login_Result m_result = response.body();
                    // A 2xx response whose result flag is false means the server rejected the
                    // credentials. That case and non-2xx responses show the same toast.
                    if (m_result.getResult_Flag()) {
                        Save_Parent_ID(m_result.getResult().getUser().getId(), UserName, Password);
                        Log.i("iamparent", m_result.getResult().getUser().getId());
                        Intent go_child_activity = new Intent(MainActivity.this, Activity_Childs.class);
                        Bundle bundle = new Bundle();
                        // The children list crosses into Activity_Childs as a Serializable extra,
                        // and that activity casts it back to ArrayList of child.
                        bundle.putSerializable("childresult", m_result.getResult().getAll_childs());
                        go_child_activity.putExtras(bundle);
                        startActivity(go_child_activity);

                        // Finishing removes the login screen, so Back from the child list leaves
                        // the app instead of returning here.
                        MainActivity.this.finish();
                    } else {
                        Toast.makeText(MainActivity.this.getApplicationContext(), "please check your data and try again", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(MainActivity.this.getApplicationContext(), "please check your data and try again", Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onFailure(Call<Login_Result> call, Throwable t) {
                // A network failure shows the same message as rejected credentials, so the two
                // cases look the same to the user.
                Toast.makeText(MainActivity.this.getApplicationContext(), "please check your data and try again", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });

    }


    /**
     * Stores the parent ID and credentials in ILS_Prefs. The "username" and "userpassword" keys
     * are what Get_User_Name_Password reads for the next automatic login and what LOGOUT blanks.
     */
    public void Save_Parent_ID(String parent_ID, String UserName, String UserPassword) {
        ILS_Prefs prefs = new ILS_Prefs();
        prefs.setDefaults("parent_ID", parent_ID, MainActivity.this);
        prefs.setDefaults("username", UserName, MainActivity.this);
        prefs.setDefaults("userpassword", UserPassword, MainActivity.this);
    }

    /**
     * Builds a new UserData from ILS_Prefs on every call. onCreate calls it up to three times, and
     * each call reads preferences again.
     */
    public UserData Get_User_Name_Password() {
        UserData userData = new UserData();
        ILS_Prefs prefs = new ILS_Prefs();
        String UserName = prefs.getDefaults("username", MainActivity.this);
        String UserPassword = prefs.getDefaults("userpassword", MainActivity.this);
        userData.setUserName(UserName);
        userData.setUserPassword(UserPassword);
        return userData;
    }

    public void Update_View() {
        user_name.setVisibility(View.VISIBLE);
        user_password.setVisibility(View.VISIBLE);
        btn_login.setVisibility(View.VISIBLE);
    }

    /**
     * When the first token read is empty, it reads once more and saves that result, whatever it
     * is. Both branches store the token under "fcmtoken".
     */
    public void getFcmToken() {
        String fcmtoken = FirebaseInstanceId.getInstance().getToken();
        if (TextUtils.isEmpty(fcmtoken)) {
            fcmtoken = FirebaseInstanceId.getInstance().getToken();
            saveFcmToken(fcmtoken);
        } else {
            saveFcmToken(fcmtoken);
        }
    }

    public void saveFcmToken(String fcmtoken) {
        ILS_Prefs.setDefaults("fcmtoken", fcmtoken, MainActivity.this);
    }

    /**
     * Returns true only when the extras exist and contain "body", and in that case it also sets
     * Notification_Body. A missing bundle and a missing key both return false.
     */
    public Boolean get_notification_Data() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            if (bundle.containsKey("body")) {
                Notification_Body = bundle.getString("body");
                return true;
            } else {
                return false;
            }
        } else {
            return false;

        }
    }
}
