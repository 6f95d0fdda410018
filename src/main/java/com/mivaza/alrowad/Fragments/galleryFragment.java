/*
 * Shows the parent's photo albums as a vertical list, each row built from an album's name and
 * images. GetAlbums fetches the album list for the stored parent ID, then starts one GetImages
 * request per album. Each image response appends one Album_Image_Model to All_Albums_Images and
 * sets a fresh RVAdapter, so rows appear in the order the responses arrive. The progress dialog is
 * a shared field that GetAlbums creates and the album or image callbacks dismiss, so GetImages
 * depends on GetAlbums having run first. Three thumbnails show the first three images of the album
 * whose response set All_Imgs last in the centre image.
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
import android.widget.ImageView;
import android.widget.TextView;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.bumptech.glide.Glide;
import com.mivaza.alrowad.Adapters.RVAdapter;
import com.mivaza.alrowad.CategoriesActivity;
import com.mivaza.alrowad.Helper_Classes.Constants;
import com.mivaza.alrowad.Helper_Classes.ILS_APIS;
import com.mivaza.alrowad.Helper_Classes.ILS_Prefs;
import com.mivaza.alrowad.Models.Album_Image_Model;
import com.mivaza.alrowad.Models.Albums_Result;
import com.mivaza.alrowad.Models.Image;
import com.mivaza.alrowad.Models.Image_Result;
import com.mivaza.alrowad.R;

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

public class galleryFragment extends Fragment implements View.OnClickListener {
    RecyclerView recycle_view;
    /**
     * One entry per album whose images have loaded; it only grows while the fragment lives.
     */
    ArrayList<Album_Image_Model> All_Albums_Images;
    /**
     * Each image response overwrites it, so it holds the images of the album that answered last.
     * onClick reads it.
     */
    ArrayList<Image> All_Imgs;
    ImageView img1,img2,img3,img_center;
    TextView txt_no_albums;
    /**
     * Shared by GetAlbums and every GetImages callback; it stays null until GetAlbums builds it.
     */
    ACProgressFlower dialog;
    CategoriesActivity activity;
    public galleryFragment() {
        // Required empty public constructor
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so that replaceFragment can reach the activity later.
        activity=(CategoriesActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_gallery, container, false);
        ((CategoriesActivity) getActivity()).set_action_bar(getResources().getString(R.string.side5));
        recycle_view=view.findViewById(R.id.recycle_view);
        All_Albums_Images=new ArrayList<Album_Image_Model>();
        // The layout manager is set before any request is sent, so the callbacks only need to set
        // an adapter.
        SetUpRecycle();
        GetAlbums(Get_Parent_ID());
        img1=view.findViewById(R.id.img1);
        img2=view.findViewById(R.id.img2);
        img3=view.findViewById(R.id.img3);
        img_center=view.findViewById(R.id.img_center);
        txt_no_albums=view.findViewById(R.id.txt_no_albums);

        img1.setOnClickListener(this);
        img2.setOnClickListener(this);
        img3.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        int id=v.getId();
        switch (id){
            case R.id.img1:
                // Each thumbnail maps to a fixed index from 0 to 2. The tap is ignored if the list
                // has not loaded or is too short, for example when img3 is tapped and only two
                // images exist.
                if (All_Imgs == null || All_Imgs.size() < 1) break;
                // The stored image name is appended to Constants.Image_Domain_Name, and Glide
                // loads the result into the centre image.
                Glide.with(getActivity()).load(Constants.Image_Domain_Name+All_Imgs.get(0).getName()).into(img_center);
                break;
            case R.id.img2:
                if (All_Imgs == null || All_Imgs.size() < 2) break;
                Glide.with(getActivity()).load(Constants.Image_Domain_Name+All_Imgs.get(1).getName()).into(img_center);
                break;
            case R.id.img3:
                if (All_Imgs == null || All_Imgs.size() < 3) break;
                Glide.with(getActivity()).load(Constants.Image_Domain_Name+All_Imgs.get(2).getName()).into(img_center);
                break;
        }
    }

    /**
     * Requests the images of one album. album_name is used only to label the model added when the
     * reply comes back.
     */
    public ArrayList<Image> GetImages(String album_id,final String album_name) {

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(100, TimeUnit.SECONDS)
                .connectTimeout(100, TimeUnit.SECONDS).build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constants.Domain_name)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();

        ILS_APIS ils_apis = retrofit.create(ILS_APIS.class);
        All_Imgs=new ArrayList<Image>();
        Map<String, String> params = new HashMap<String, String>();
        params.put("album_id", album_id);
        params.put("lastImageId", String.valueOf(0));
        Call<Image_Result> conn = ils_apis.GetGalley(params);
        conn.enqueue(new Callback<Image_Result>() {
            @Override
            public void onResponse(Call<Image_Result> call, Response<Image_Result> response) {
                // The first image response to arrive closes the dialog that GetAlbums showed, and
                // later responses call dismiss on the same dialog.
                dialog.dismiss();
                if (response.isSuccessful()) {
                    Image_Result m_result = response.body();
                    if (m_result.getResult_Flag()) {
                        All_Imgs=m_result.getResult().getImages();
                        Album_Image_Model  new_model=new Album_Image_Model(album_id,album_name,All_Imgs);
                        All_Albums_Images.add(new_model);
                        Log.i("All_Imgs",""+All_Imgs.size() +All_Albums_Images.size());
                        // A new adapter over the whole list is set on each response. With three
                        // albums, for example, the adapter is rebuilt three times and ends with
                        // three rows.
                        RVAdapter adapter=new RVAdapter(All_Albums_Images,getActivity(),galleryFragment.this);
                        recycle_view.setAdapter(adapter);

                    }

                }
            }

            @Override
            public void onFailure(Call<Image_Result> call, Throwable t) {
                Log.i("imagessss", "faillllllled" + t);
                dialog.dismiss();
            }

        });
     // Callers get the list created above. The results reach the screen through All_Albums_Images
     // and the adapter, because the callback assigns a new list to All_Imgs instead of filling
     // this one.
     return All_Imgs;

    }
    /**
     * Reads the parent ID from stored preferences under the key parent_ID.
     */
    public String Get_Parent_ID() {
        ILS_Prefs new_pref = new ILS_Prefs();
        String user_ID = new_pref.getDefaults("parent_ID", getActivity());
        return user_ID;
    }

    public void GetAlbums(String Parent_Id) {

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(100, TimeUnit.SECONDS)
                .connectTimeout(100, TimeUnit.SECONDS).build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constants.Domain_name)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();


        ILS_APIS ils_apis = retrofit.create(ILS_APIS.class);

        // Stored in the field rather than a local so that the image callbacks for each album can
        // close it.
        dialog = new ACProgressFlower.Builder(getActivity())
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).build();
        dialog.show();

        Map<String, String> params = new HashMap<String, String>();
        params.put("parent_id", Parent_Id);
        // lastAlbumId is always sent as 0.
        params.put("lastAlbumId", String.valueOf(0));

        Call<Albums_Result> conn = ils_apis.GetAlbums(params);
        conn.enqueue(new Callback<Albums_Result>() {
            @Override
            public void onResponse(Call<Albums_Result> call, Response<Albums_Result> response) {
                Log.i("Albums_Result","Albums_Result");
                if (response.isSuccessful()) {
                    Log.i("Albums_Result","Albums_Resultnn");
                    Albums_Result m_result = response.body();
                    // An empty flag means there are no albums, so the notice is shown and the
                    // dialog is closed here.
                    if (m_result.getResult_Flag()==false) {
                        txt_no_albums.setVisibility(View.VISIBLE);
                        Log.i("iamfifi", "false");
                        // no album will load images, so close the progress dialog here
                        dialog.dismiss();
                    } else {
                        txt_no_albums.setVisibility(View.GONE);
                        Log.i("iamfifi", "trueeee");
                        // One image request per album, all enqueued at once. The sizes logged here
                        // are taken before any of those requests returns.
                        for (int i=0;i<m_result.getResult().getAlbums().size();i++){
                            ArrayList<Image> return_images= GetImages(m_result.getResult().getAlbums().get(i).getId(),m_result.getResult().getAlbums().get(i).getName());
                            Log.i("fifiii",return_images.size() +"fifi");
                        }
                        Log.i("iamsize",All_Albums_Images.size() +"fifi");
                    }
                } else {
                    // A non-2xx reply only closes the dialog and leaves the views unchanged.
                    dialog.dismiss();
                }

            }

            @Override
            public void onFailure(Call<Albums_Result> call, Throwable t) {
                Log.i("iamreqqqq", "faillllllled" + t);
                dialog.dismiss();
            }
        });
    }
    public void SetUpRecycle(){
        recycle_view.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        recycle_view.setLayoutManager(llm);
    }
    /**
     * Delegates to the activity cached in onCreate. The fragment passes itself to RVAdapter.
     */
    public  void replaceFragment(Fragment fragment)
    {
        activity.replace_fragment(fragment);
    }
}
