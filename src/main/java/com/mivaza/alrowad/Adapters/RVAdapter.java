/*
 * Lists photo albums as cards in a RecyclerView, each showing the album name and the album's first
 * image. Tapping a card opens an ImagesFragment that holds that album's images. Navigation goes
 * through the owning galleryFragment's replaceFragment method, so the adapter must be built with
 * that fragment.
 */
package com.mivaza.alrowad.Adapters;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mivaza.alrowad.Fragments.ImagesFragment;
import com.mivaza.alrowad.Fragments.galleryFragment;
import com.mivaza.alrowad.Helper_Classes.Constants;
import com.mivaza.alrowad.Models.Album_Image_Model;
import com.mivaza.alrowad.R;

import java.util.ArrayList;

public class RVAdapter extends RecyclerView.Adapter<RVAdapter.ViewHolder> {


    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView album_name;
        RelativeLayout all_view;
        CardView cv;
        ImageView albume_image;
        ViewHolder(View itemView) {
            super(itemView);

            album_name = itemView.findViewById(R.id.album_name);
           albume_image = itemView.findViewById(R.id.album_img);
            all_view = itemView.findViewById(R.id.all_view);
        }


    }
    /**
     * The album list is held by reference from the caller, and each album carries its own image
     * list, which is passed whole to the opened fragment.
     */
    ArrayList<Album_Image_Model> _all_albums;
    Context _context;
    galleryFragment _fragment;

    public RVAdapter(ArrayList<Album_Image_Model> all_albums, Context con, galleryFragment fragment){
        this._all_albums = all_albums;
        this._context = con;
        this._fragment = fragment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so its root layout_ attributes are not applied and
        // the LayoutManager supplies default layout params.
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.album_row_style,null);

        ViewHolder viewHolder = new ViewHolder(itemLayoutView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {


        // Every album must hold at least one image. get(0) on an empty list throws
        // IndexOutOfBoundsException.
        holder.album_name.setText(_all_albums.get(position).getAlbum_name());
        // the album cover is its first image
        Glide.with(_context).load(Constants.Image_Domain_Name+ _all_albums.get(position).getAll_images().get(0).getName()).into(holder.albume_image);

        holder.all_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The album's image list is stored under the key "images" with putSerializable, so
                // the receiving fragment must read that same key from its arguments.
                Bundle bundle = new Bundle();
                bundle.putSerializable("images", _all_albums.get(position).getAll_images());
                ImagesFragment fragment = new ImagesFragment();
                fragment.setArguments(bundle);
                _fragment.replaceFragment(fragment);
            }
        });


    }

    @Override
    public int getItemCount() {
        return _all_albums.size();
    }

}
