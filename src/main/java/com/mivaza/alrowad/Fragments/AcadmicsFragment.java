/*
 * Shows a child's academic records as a paged list fetched from the server. onCreateView reads the
 * child ID and asks for page 1. GetAcadimcs sends the child ID and page number through Retrofit,
 * and each page that has data is appended to All_Academics and bound to a new adapter. After the
 * first page with data, a pull on the refresh layout raises Acadmics_Flag and calls GetAcadimcs
 * again, and a failed page sets the counter back. The network callbacks and the refresh listener
 * share Acadmics_Flag and All_Academics.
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

import com.mivaza.alrowad.Adapters.acadmic_adapter;
import com.mivaza.alrowad.CategoriesActivity;
import com.mivaza.alrowad.Helper_Classes.Child_Data;
import com.mivaza.alrowad.Helper_Classes.Constants;
import com.mivaza.alrowad.Helper_Classes.ILS_APIS;
import com.mivaza.alrowad.Models.Academic;
import com.mivaza.alrowad.Models.Academics_Result;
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

public class AcadmicsFragment  extends Fragment {
    RecyclerView acadmic_recycle_view;
    SwipyRefreshLayout Refresh_layout;
    String Child_ID;
    ArrayList<Acadmic_Model> all_acadmic_arr;
    TextView txt_no_data;
    /**
     * One-based number of the last page asked for. Each pull raises it, and a failed request sets
     * it to that page minus one.
     */
    int Acadmics_Flag = 1 ;

    /**
     * Every item received so far, across all pages. Each new page is added at the end and never
     * replaces earlier ones.
     */
    ArrayList<Academic> All_Academics;
    RecyclerView.LayoutManager mLayoutManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.acadmic_fragment, container, false);
        Refresh_layout = view.findViewById(R.id.swipyrefreshlayout);

        All_Academics = new ArrayList<Academic>();

        txt_no_data = view.findViewById(R.id.txt_no_data);

        ((CategoriesActivity)getActivity()).set_action_bar(getResources().getString(R.string.side2));

        all_acadmic_arr= new ArrayList<Acadmic_Model>();

        Child_Data child_data = new Child_Data();
        Child_ID = child_data.get_child_ID(getActivity());

        // The request is only queued here, and its answer arrives later on the main thread, so the
        // list view found below is already set when the callback uses it.
        GetAcadimcs(Child_ID,Acadmics_Flag);


        acadmic_recycle_view = view.findViewById(R.id.acadmic_list);


        return view ;
    }
    /**
     * Sends one page request, where page 3, for example, is sent as "page:3". The answer is
     * handled in the callback after this method returns.
     */
    public void GetAcadimcs(String child_id,int page_num){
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
        params.put("child_id", child_id);
        // Always "0" here, so which page comes back depends only on the page string.
        params.put("lastAcademicId", "0");

        Log.i("child",""+params);
        String Page_num = "page:"+String.valueOf(page_num);


        Call<Academics_Result> conn = ils_apis.Child_Academics(Page_num,params);

        conn.enqueue(new Callback<Academics_Result>() {
            @Override
            public void onResponse(Call<Academics_Result> call, Response<Academics_Result> response) {
Log.i("acccc","success");

                // The spinner is closed before the detach check, so it is closed even when the
                // fragment is gone and the rest is skipped.
                dialog.dismiss();
                if (getActivity() == null) return;



                if (response.isSuccessful()) {

                    all_acadmic_arr = new ArrayList<Acadmic_Model>();

                    Academics_Result m_result = response.body();
                    if (m_result==null){

                        Toast.makeText(getActivity(),"No More Data",Toast.LENGTH_SHORT).show();

                    }else {

                        // A false flag on page 1 means the child has no records, so the empty text
                        // is shown. On later pages a false flag only means the end was reached.
                        // The test reads the current counter, not page_num.
                        if (!m_result.getResult_Flag() &&Acadmics_Flag == 1){

                            txt_no_data.setVisibility(View.VISIBLE);

                        }else if (!m_result.getResult_Flag()){
                            Toast.makeText(getActivity(),"No More Data",Toast.LENGTH_SHORT).show();

                        }
                        else {

                            txt_no_data.setVisibility(View.GONE);

                            // this for improving recycler view
                            acadmic_recycle_view.setHasFixedSize(true);
                            // Adds to the items already shown, and a fresh adapter over the whole
                            // list is set each time.
                            All_Academics.addAll(m_result.getResult().getAll_Academics());


                            acadmic_adapter mAdapter = new acadmic_adapter( All_Academics,getActivity());
                            acadmic_recycle_view.setAdapter(mAdapter);


                            // Set again after each page with data, which replaces the previous
                            // listener. No listener is set here until the first such page.
                            Refresh_layout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
                                @Override
                                public void onRefresh(SwipyRefreshLayoutDirection direction) {

                                    // The counter is raised before the call, so the first pull
                                    // asks for page 2. It stays raised even if that page comes
                                    // back empty; a page that fails is asked for again.
                                    Acadmics_Flag++;
                                    GetAcadimcs(Child_ID,Acadmics_Flag);
                                    // Stops the refresh spinner right away, without waiting for
                                    // the requested page.
                                    UpdateView();
                                }
                            });

                            mLayoutManager = new LinearLayoutManager(getActivity());
                            acadmic_recycle_view.setLayoutManager(mLayoutManager);
                        }

                    }




                } else if (page_num > 1) {
                    // A non-success HTTP code undoes the raise. For example, a pull that asked for
                    // page 3 sets the counter back to 2, so the next pull asks for page 3 again.
                    // Page 1 is never rolled back.
                    Acadmics_Flag = page_num - 1;
                }
            }

            @Override
            public void onFailure(Call<Academics_Result> call, Throwable t) {
                Log.i("iamreqqqq", "faillllllled" + t);
                dialog.dismiss();
                // Applies the same roll-back when the request could not complete at all.
                if (page_num > 1) Acadmics_Flag = page_num - 1;
            }
        });



    }

    /**
     * Only ends the pull animation and does not touch the list.
     */
    public void UpdateView(){
        Refresh_layout.setRefreshing(false);

    }
}
