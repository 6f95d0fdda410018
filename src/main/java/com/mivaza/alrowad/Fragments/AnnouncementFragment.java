/*
 * Shows a child's announcements as a paged list and lets the user download or share an
 * announcement image. On creation it sends an alert update for the child and asks for page 1.
 * GetAnnouncement appends each page with data to All_Announcement and binds an adapter that is
 * given this fragment. A pull on the refresh layout raises Announce_Flag and requests the next
 * page, and a failed page sets the counter back. On Android 6 and later, a download first goes
 * through a storage permission check, with the URL kept in General_Img_Url until the answer
 * arrives; an AsyncTask then fetches the image and CheckAppFolder writes it to a new file.
 */
package com.mivaza.alrowad.Fragments;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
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

import com.mivaza.alrowad.Adapters.announce_adapter;
import com.mivaza.alrowad.CategoriesActivity;
import com.mivaza.alrowad.Helper_Classes.Child_Data;
import com.mivaza.alrowad.Helper_Classes.Constants;
import com.mivaza.alrowad.Helper_Classes.ILS_APIS;
import com.mivaza.alrowad.Interactors.FileUtil;
import com.mivaza.alrowad.Interactors.ImageListener;
import com.mivaza.alrowad.Interactors.ImageProcessing;
import com.mivaza.alrowad.Models.Acadmic_Model;
import com.mivaza.alrowad.Models.Announce;
import com.mivaza.alrowad.Models.Announce_Result;
import com.mivaza.alrowad.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.io.File;
import java.io.InputStream;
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

public class AnnouncementFragment extends Fragment implements ImageListener{
    /**
     * Matches the storage permission answer in onRequestPermissionsResult to the request made in
     * requestPermission.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    ArrayList<Acadmic_Model> all_acadmic_arr;
    RecyclerView recycle_view;
    String Child_ID;

    /**
     * One-based number of the last announcement page asked for. Each pull raises it, and a failed
     * request sets it to that page minus one.
     */
    int Announce_Flag = 1 ;
    SwipyRefreshLayout Refresh_layout;
    /**
     * Every announcement received so far, page after page, with new pages added at the end.
     */
    ArrayList<Announce> All_Announcement;
    TextView txt_no_data;
    RecyclerView.LayoutManager mLayoutManager;
    /**
     * The last downloaded image, or null when the download or decoding failed.
     */
    Bitmap SchoolBitmap;
    /**
     * The image URL waiting on the storage permission. onRequestPermissionsResult reads it to
     * start the download once permission is granted.
     */
    String General_Img_Url= "";



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.announcement_fragment, container, false);

        txt_no_data = view.findViewById(R.id.txt_no_data);
        Refresh_layout = view.findViewById(R.id.swipyrefreshlayout);

        All_Announcement= new ArrayList<Announce>();
        ((CategoriesActivity)getActivity()).set_action_bar(getResources().getString(R.string.side1));

        Child_Data child_data= new Child_Data();
        Child_ID= child_data.get_child_ID(getActivity());
        // Both requests are queued at once and each shows its own spinner, so two dialogs can be
        // up together.
        UpdateAlerts(Child_ID);

        GetAnnouncement(Child_ID,Announce_Flag);

        all_acadmic_arr= new ArrayList<Acadmic_Model>();

        // Found after the requests are queued. Their answers come later on the main thread, when
        // this field is already set.
        recycle_view = view.findViewById(R.id.acadmic_list);







        return view ;
    }
    /**
     * Asks for one page of announcements, where page 2, for example, is sent as "page:2". Results
     * are handled in the callback after this method returns.
     */
    public void GetAnnouncement(String child_id,int page_num){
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
        // Always "0", so which page comes back is chosen only by the page string.
        params.put("lastAlertId", "0");

        String Page_num = "page:"+String.valueOf(page_num);
        Call<Announce_Result> conn = ils_apis.Child_Announce(Page_num,params);

        conn.enqueue(new Callback<Announce_Result>() {
            @Override
            public void onResponse(Call<Announce_Result> call, Response<Announce_Result> response) {
                Log.i("nnouncceee", "success");

                dialog.dismiss();
                // The spinner is closed first, so it is closed even when the fragment has been
                // detached and the rest is skipped.
                if (getActivity() == null) return;

                if (response.isSuccessful()) {

                    Log.i("nnouncceee", "successnnn");

                   Announce_Result m_result = response.body();

                    if (m_result==null){

                        Toast.makeText(getActivity(),"No More Data",Toast.LENGTH_SHORT).show();

                    }else {

                        // With no data on page 1, the empty text is shown. On any later page a
                        // false flag just means there are no more announcements. The test uses the
                        // current counter, not page_num.
                        if (!m_result.getResult_Flag() &&Announce_Flag == 1){

                            txt_no_data.setVisibility(View.VISIBLE);

                        }else if (!m_result.getResult_Flag()){
                            Toast.makeText(getActivity(),"No More Data",Toast.LENGTH_SHORT).show();

                        }
                        else {

                            txt_no_data.setVisibility(View.GONE);
                            // this for improving recycler view
                            recycle_view.setHasFixedSize(true);
                            All_Announcement.addAll(m_result.getResult().getAll_Announcement());
                            // The fragment is passed in along with the list, and a new adapter
                            // over the whole list is set for each page.
                            announce_adapter mAdapter = new announce_adapter(AnnouncementFragment.this, All_Announcement,getActivity());
                            recycle_view.setAdapter(mAdapter);

                            // Registered again after every page with data, replacing the earlier
                            // listener.
                            Refresh_layout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
                                @Override
                                public void onRefresh(SwipyRefreshLayoutDirection direction) {

                                    // The counter is raised before the call, so the first pull
                                    // asks for page 2. It stays raised even if that page comes
                                    // back empty; a page that fails is asked for again.
                                    Announce_Flag++;
                                    GetAnnouncement(Child_ID,Announce_Flag);
                                    // Ends the pull animation at once rather than when the new
                                    // page arrives.
                                    UpdateView();
                                }
                            });


                            mLayoutManager = new LinearLayoutManager(getActivity());
                            recycle_view.setLayoutManager(mLayoutManager);
                        }

                    }



                } else if (page_num > 1) {
                    // A non-success HTTP code rolls the counter back. For example, a failed page 4
                    // leaves it at 3, so the next pull asks for page 4 again. Page 1 is left as
                    // is.
                    Announce_Flag = page_num - 1;
                }
            }

            @Override
            public void onFailure(Call<Announce_Result> call, Throwable t) {
                Log.i("iamreqqqq", "faillllllled" + t);
                dialog.dismiss();
                // Applies the same roll-back when the request could not complete at all.
                if (page_num > 1) Announce_Flag = page_num - 1;
            }
        });



    }

    public void UpdateView(){
        Refresh_layout.setRefreshing(false);

    }



    // sends an alert update request for the given child
public void UpdateAlerts(String child_id){
    // Builds its own client with the same 100 second timeouts as GetAnnouncement.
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

    // The reply body is read as a String and only logged, so nothing on screen changes.
    Call<String> conn = ils_apis.update_alert(child_id);
    conn.enqueue(new Callback<String>() {
        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            Log.i("updat", "subbbalerts");

            dialog.dismiss();

            if (response.isSuccessful()) {

                String result = response.body();

                Log.i("updatedonnnalertsss", "updatedonnnalertsss"+result);


            }
        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
            Log.i("updaaatealerts", "faillllllled" + t);
            // A failure here is only logged and does not stop the announcements from loading.
            dialog.dismiss();
        }
    });

}

    @Override
    public void onDownloadSelected(int position, String ImgUrl) {
        // Saved before any permission check, because a granted request resumes from this field
        // rather than from the arguments.
        General_Img_Url=ImgUrl;
        // Storage permission is asked for at run time only from Android 6 on. Older versions go
        // straight to the download.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkPermission()){
                DownloadMe(ImgUrl);
            } else {
                requestPermission();
            }

        }else {
            DownloadMe(ImgUrl);
        }
    }

    @Override
    public void onShareSelected(int position, String ImgUrl) {
        // Shares the link, not the image itself, so no storage permission is needed.
        ShareMe(ImgUrl);
    }

    /**
     * True only when write access to external storage is already granted.
     */
    public boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(getActivity(), WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {

        // When the system says a rationale should be shown, only this toast appears and no request
        // is made, so the download does not start.
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), WRITE_EXTERNAL_STORAGE))
        {
            Toast.makeText(getActivity(), "Write External Storage permission allows us to do store images. Please allow this permission in App Settings.", Toast.LENGTH_LONG).show();
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){

            // The answer comes back in onRequestPermissionsResult with PERMISSION_REQUEST_CODE.
            requestPermissions(new String[]{WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
        }
    }

    public  void ShareMe(String Url){
        try {
            // Sends plain text with the app name as subject and the URL as body, and the chooser
            // lets the user pick the target app. Any exception here is caught and nothing is
            // shown.
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
            i.putExtra(Intent.EXTRA_TEXT,Url);
            startActivity(Intent.createChooser(i, "choose one"));
        } catch(Exception e) {
    }

    }

    public void DownloadMe(String ImgUrl){
        // A new task is made for each call, since an AsyncTask instance can run only once.
        new DownloadImage().execute(ImgUrl);

    }

    public void  CheckAppFolder(Bitmap bitmap){
        // The app name is passed to FileUtil.getNewFile for the new file. With no bitmap that call
        // is skipped and file stays null.
        File file= bitmap==null ? null : FileUtil.getNewFile(getActivity(),getResources().getString(R.string.app_name));
        // No picture or a null file means nothing is saved, and only a toast reports it.
        if(file!=null){
            // saveImageToGallery writes the bitmap into the new file, and notifySystemGallery is
            // then given that same file.
            ImageProcessing.saveImageToGallery(file, bitmap);
            ImageProcessing.notifySystemGallery(getActivity(), file);
            Toast.makeText(getActivity(),"saved in "+file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
        }else{
            Toast.makeText(getActivity(),"the file is null", Toast.LENGTH_SHORT).show();
        }

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // An empty grantResults, as when the request is cancelled, counts as denied.
                boolean storageAccepted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;

                if (storageAccepted){
                    // Resumes the download for the URL kept by onDownloadSelected.
                    DownloadMe(General_Img_Url);

                }else {
                    Toast.makeText(getActivity(), "Permission Denied, You cannot use local drive .", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    /**
     * Fetches one image off the main thread. onPreExecute and onPostExecute run on the main
     * thread, before and after doInBackground.
     */
    private class DownloadImage extends AsyncTask<String, Void, Bitmap> {
        ProgressDialog mProgressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Create a progressdialog
            mProgressDialog = new ProgressDialog(getActivity());
            // Set progressdialog title
            mProgressDialog.setTitle("");
            // Set progressdialog message
            mProgressDialog.setMessage("Loading...");
            mProgressDialog.setIndeterminate(false);
            // Show progressdialog
            mProgressDialog.show();
        }

        @Override
        protected Bitmap doInBackground(String... URL) {

            // Only the first URL is used.
            String imageURL = URL[0];

            Bitmap bitmap = null;
            // Download Image from URL
            try (InputStream input = new java.net.URL(imageURL).openStream()) {
                // Decode Bitmap
                bitmap = BitmapFactory.decodeStream(input);
            } catch (Exception e) {
                // Any network or decode exception leaves bitmap null, and decodeStream itself
                // returns null for data it cannot decode.
                e.printStackTrace();
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // Stored even when null, which replaces any earlier image.
            SchoolBitmap= result;
            Log.i("iambitmap",""+result);
            // Close progressdialog
            mProgressDialog.dismiss();
            CheckAppFolder(result);
        }
    }
}
