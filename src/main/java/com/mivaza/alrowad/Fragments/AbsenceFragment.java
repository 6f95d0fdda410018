/*
 * Shows the selected child's absence records in a paged list. onCreateView reads the child ID from
 * Child_Data, then fires UpdateAbsence followed by GetAbsence for page 1. Both methods build their
 * own Retrofit client against Constants.Domain_name and show a spinner until the reply arrives.
 * Each successful page is appended to All_Absence, a new absence_adapter is set over the whole
 * list, and a pull on the SwipyRefreshLayout asks for the next page. Absence_Flag holds the
 * current page number and is rolled back when a page request fails.
 */
package com.mivaza.alrowad.Fragments;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.mivaza.alrowad.Adapters.absence_adapter;
import com.mivaza.alrowad.CategoriesActivity;
import com.mivaza.alrowad.Helper_Classes.Absent_Result;
import com.mivaza.alrowad.Helper_Classes.Child_Data;
import com.mivaza.alrowad.Helper_Classes.Constants;
import com.mivaza.alrowad.Helper_Classes.ILS_APIS;
import com.mivaza.alrowad.Models.Absence;
import com.mivaza.alrowad.Models.Acadmic_Model;
import com.mivaza.alrowad.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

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

public class AbsenceFragment  extends Fragment {

    RecyclerView.LayoutManager mLayoutManager ;
    RecyclerView recycle_view ;
    ArrayList<Acadmic_Model > all_acadmic_arr ;
    ArrayList<Absence> All_Absence ;
    TextView txt_no_data ;
    SwipyRefreshLayout Refresh_layout ;
    String Child_ID ;
    /**
     * Current page number, starting at 1; the refresh listener raises it before each request and
     * failures roll it back.
     */
    int Absence_Flag = 1 ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view =inflater.inflate(R.layout.acadmic_fragment, container, false);

        txt_no_data = view.findViewById(R.id.txt_no_data);
        Refresh_layout = view.findViewById(R.id.swipyrefreshlayout);

        All_Absence = new ArrayList<>();
        ((CategoriesActivity)getActivity()).set_action_bar(getResources().getString(R.string.side4));
        Child_Data child_data = new Child_Data();
        Child_ID = child_data.get_child_ID(getActivity());
        // Both requests are only enqueued here; their callbacks run later on the main thread,
        // after recycle_view below has been assigned.
        UpdateAbsence(Child_ID);
        GetAbsence(Child_ID , Absence_Flag);


        recycle_view = view.findViewById(R.id.acadmic_list);

        return  view;
    }

    public void GetAbsence(String child_id , int page_num )
    {
        // Connect and read timeouts are 100 seconds each, so a slow server keeps the spinner up
        // that long.
        OkHttpClient okHttpClient =
                new OkHttpClient.Builder()
                        .readTimeout(100, TimeUnit.SECONDS)
                        .connectTimeout(100, TimeUnit.SECONDS)
                        .build();



        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constants.Domain_name)
                .addConverterFactory
                        (GsonConverterFactory.create())
                .client(okHttpClient)
                .build();
        //creating the API using the retrofit object
        ILS_APIS ils_apis = retrofit.create(ILS_APIS.class);
        final ACProgressFlower  dialog = new ACProgressFlower.Builder(getActivity())
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).build();
        dialog.show();

        Map<String, String> params = new HashMap<>();
        params.put("child_id", child_id);
        // The last-ID field is always sent as 0; paging is driven by the page value instead.
        params.put("lastAbscentId", "0");

        // The page number is sent as text such as page:2, passed as the first argument of
        // Child_abcent.
        String Page_num = "page:" + String.valueOf(page_num) ;
        Call<Absent_Result> conn = ils_apis.Child_abcent(Page_num , params);
        conn.enqueue(new Callback<Absent_Result>() {


            @Override
            public void onResponse(Call<Absent_Result> call, Response<Absent_Result> response) {

                Log.i("tnnnn", "success");
                dialog.dismiss();
                // The fragment may have been detached while waiting; without this check the Toast
                // and views below would be used with a null activity. The spinner is dismissed
                // first, so it closes in either case.
                if (getActivity() == null) return;
                if (response.isSuccessful())
                {
                    Absent_Result m_result  = response.body();

                    if (m_result == null) {

                        Toast.makeText(getActivity() , "No More Data" ,Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Absence_Flag is read here, at reply time: an empty first page shows the
                    // no-data text, while an empty later page only shows a toast.
                    if (!m_result.getResult_Flag() && Absence_Flag == 1) {
                        txt_no_data.setVisibility(View.VISIBLE);
                    }
                    else if(!m_result.getResult_Flag()){

                        Toast.makeText(getActivity() , "No More Data" ,Toast.LENGTH_SHORT).show();
                    }
                    else {
                        txt_no_data.setVisibility(View.GONE);
                        recycle_view.setHasFixedSize(true);
                        // Pages accumulate: page 2's records are appended after page 1's, and the
                        // new adapter shows the whole list.
                        All_Absence.addAll(m_result.getResult().getAll_childs_absent());
                        absence_adapter mAdapter = new absence_adapter(All_Absence, getActivity());
                        recycle_view.setAdapter(mAdapter);


                        // Set again on every successful page, replacing the previous listener.
                        Refresh_layout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
                            @Override
                            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                                // The page is advanced before it is requested; for example, after
                                // page 1 the first pull asks for page 2.
                                Absence_Flag++;
                                GetAbsence(Child_ID, Absence_Flag);
                                // Stops the refresh indicator right away; the spinner dialog
                                // covers the wait for the reply.
                                UpdateView();
                            }
                        });

                        mLayoutManager = new LinearLayoutManager(getActivity());
                        recycle_view.setLayoutManager(mLayoutManager);
                        Log.i("tnnnn", "allsuccess");

                    }
                } else if (page_num > 1) {
                    // A rejected reply for a later page rolls the counter back so the next pull
                    // retries the same page: a failed page 3 resets it to 2, and the next pull
                    // asks for 3 again.
                    Absence_Flag = page_num - 1;
                }
            }

            @Override
            public void onFailure(Call<Absent_Result> call, Throwable t)
            {


                Log.i("iamreqqqq", "faillllllled" + t);
                dialog.dismiss();
                // Same rollback on a network failure; page 1 is never rolled back, so the counter
                // stays at least 1.
                if (page_num > 1) Absence_Flag = page_num - 1;

            }
        });

    }

    /**
     * Sends the child ID to update_abscent; the reply is only logged, and GetAbsence does not wait
     * for it.
     */
    public void UpdateAbsence(String child_id)
    {
        OkHttpClient okHttpClient =
                new OkHttpClient.Builder()
                        .readTimeout(100, TimeUnit.SECONDS)
                        .connectTimeout(100, TimeUnit.SECONDS)
                        .build();



        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constants.Domain_name)
                .addConverterFactory
                        (GsonConverterFactory.create())
                .client(okHttpClient)
                .build();
        //creating the API using the retrofit object
        ILS_APIS ils_apis = retrofit.create(ILS_APIS.class);
        final ACProgressFlower  dialog = new ACProgressFlower.Builder(getActivity())
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).build();
                dialog.show();

        Call<String> conn  = ils_apis.update_abscent(child_id);
        conn.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.i("updat", "subbbupdate");
                dialog.dismiss();
                if (response.isSuccessful())
                {

                    String result = response.body();
                    Log.i("updat", "updatedonnne" + result );
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

                Log.i("updaaate", "faillllllled" + t);
                dialog.dismiss();

            }
        });

    }

    /**
     * Called from the refresh listener to end the pull-to-refresh animation.
     */
    public void UpdateView(){

        Refresh_layout.setRefreshing(false);
    }


}
