/*
 * Shows the children returned by login in a list and, when one is picked, loads that child's
 * notification counts before opening the categories screen. onCreate reads the list from the
 * launching intent under "childresult" and gives it to Child_Adapter, with this activity as the
 * listener. The adapter calls onChildSelected, which stores the choice through Child_Data and then
 * calls LoadChildNotification. That request runs asynchronously through Retrofit. On success, the
 * child ID and four counts go into ILS_Prefs before CategoriesActivity starts, so that screen
 * reads them from preferences rather than from the intent.
 */
package com.mivaza.alrowad;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.mivaza.alrowad.Adapters.Child_Adapter;
import com.mivaza.alrowad.Helper_Classes.Child_Data;
import com.mivaza.alrowad.Helper_Classes.Constants;
import com.mivaza.alrowad.Helper_Classes.ILS_APIS;
import com.mivaza.alrowad.Helper_Classes.ILS_Prefs;
import com.mivaza.alrowad.Helper_Classes.child;
import com.mivaza.alrowad.Interfaces.childListListener;
import com.mivaza.alrowad.Models.home_notification_data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Activity_Childs extends AppCompatActivity implements childListListener {

    RecyclerView child_list;
    Child_Adapter mAdapter;
    TextView txt_welcome_msg;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.child_activity);
        child_list = findViewById(R.id.recycler_view);
        txt_welcome_msg = findViewById(R.id.txt_welcome_msg);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Precondition: the intent must carry an ArrayList of child under "childresult", as
        // MainActivity puts it there. The cast is unchecked, and the size() call below reads the
        // list straight away.
        ArrayList<child> parent_child = (ArrayList<child>) bundle.getSerializable("childresult");
        Log.i("parentchildlist","" + parent_child.size());
        // Exactly one child selects welcome_withoutchild. Any other count, zero included, selects
        // welcome_msg; for example, three children show welcome_msg.
        if (parent_child.size() !=1) {
            txt_welcome_msg.setText(getResources().getString(R.string.welcome_msg));
        } else{
            txt_welcome_msg.setText(getResources().getString(R.string.welcome_withoutchild));
        }
        // The activity is passed twice, once as the context and once as the childListListener that
        // receives onChildSelected.
        mAdapter = new Child_Adapter(this, this, parent_child);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        child_list.setLayoutManager(mLayoutManager);
        child_list.setItemAnimator(new DefaultItemAnimator());
        child_list.setAdapter(mAdapter);
    }

    @Override
    public void onChildSelected(String childID, String ChildName) {
        //Launch the main Activity for the selected child
        Log.i("iamchild", childID);
        // The selection is saved through Child_Data before the request starts, so it is stored
        // even if the request below fails.
        Child_Data save_child_Id = new Child_Data();
        save_child_Id.set_child_ID(childID, ChildName, this);
        LoadChildNotification(childID, ChildName);
    }

    /**
     * Builds a new OkHttp client and Retrofit instance on every call, each with 100-second connect
     * and read timeouts. It posts a one-entry map with "child_id" to getChildNotification.
     */
    public void LoadChildNotification(final String ChildID, String ChildName) {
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
        // The dialog stays up until one of the two callbacks dismisses it, on success, HTTP error
        // or network failure alike.
        final ACProgressFlower dialog = new ACProgressFlower.Builder(this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).build();
        dialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("child_id", ChildID);
        Call<home_notification_data> conn = ils_apis.getChildNotification(params);
        Log.i("iammallparams", params + "tt");

        // enqueue returns at once. Retrofit on Android delivers these callbacks on the main
        // thread, so they can touch views, show toasts and start activities.
        conn.enqueue(new Callback<home_notification_data>() {

            @Override
            public void onResponse(Call<home_notification_data> call, Response<home_notification_data> response) {
                Log.i("childdata", "success");
                dialog.dismiss();
                // Only a 2xx status goes on to read the body. Any other status shows the toast and
                // leaves the user on the child list to pick again.
                if (response.isSuccessful()) {
                    home_notification_data m_result = response.body();
                    Log.i("iamtesting", "" + m_result.getAbscent());
                    Intent go_main = new Intent(Activity_Childs.this, CategoriesActivity.class);
                    // The keys "child_id", "alerts", "acadmics", "grades" and "absence" must match
                    // what the screens opened from CategoriesActivity read, because nothing is put
                    // in the go_main intent itself.
                    ILS_Prefs.setDefaults("child_id", ChildID, Activity_Childs.this.getApplicationContext());
                    ILS_Prefs.setDefaults("alerts", String.valueOf(m_result.getAlerts()), Activity_Childs.this.getApplicationContext());
                    ILS_Prefs.setDefaults("acadmics", String.valueOf(m_result.getAcademics()), Activity_Childs.this.getApplicationContext());
                    ILS_Prefs.setDefaults("grades", String.valueOf(m_result.getGrades()), Activity_Childs.this.getApplicationContext());
                    ILS_Prefs.setDefaults("absence", String.valueOf(m_result.getAbscent()), Activity_Childs.this.getApplicationContext());
                    // This activity is not finished, so Back from the categories screen returns to
                    // the child list.
                    startActivity(go_main);
                } else {
                    Log.i("childdata", "SUBsuccess");
                    Toast.makeText(Activity_Childs.this.getApplicationContext(), "please check your data and try again", Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onFailure(Call<home_notification_data> call, Throwable t) {
                // Reached when no usable HTTP response arrives, for example a timeout after the
                // 100 seconds set above.
                Toast.makeText(Activity_Childs.this.getApplicationContext(), "please check your internet connection and try again", Toast.LENGTH_SHORT).show();
                Log.i("childdata", "faiggggg"+t);
                Log.i("iamreqqqq", "faillllllled"+t);
                dialog.dismiss();
            }
        });

    }
}
