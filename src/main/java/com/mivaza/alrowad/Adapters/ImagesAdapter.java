/*
 * Builds one grid cell per image record. Each picture is loaded from an address made of a fixed
 * domain prefix plus the record's name. The cell's download and share buttons pass that same full
 * address, together with the position, to the ImageListener given at construction. Each getView
 * call inflates a new cell and shows its own progress dialog, which the Glide request listener
 * closes when loading ends, whether it succeeds or fails.
 */
package com.mivaza.alrowad.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.mivaza.alrowad.Helper_Classes.Constants;
import com.mivaza.alrowad.Interactors.ImageListener;
import com.mivaza.alrowad.Models.Image;
import com.mivaza.alrowad.R;

import java.util.ArrayList;

public class ImagesAdapter extends BaseAdapter {
    private final Context mContext;
    private final ArrayList<Image> all_items;

    /**
     * Receives the download and share taps; it is called without a null check, so it must be set.
     */
    ImageListener listener;


    public ImagesAdapter(ImageListener listener, Context context, ArrayList<Image> all_items) {
        this.mContext = context;
        this.all_items = all_items;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return all_items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    /**
     * position is final because the anonymous click listeners below capture it.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.image_row, null);


        ImageView image = view.findViewById(R.id.image);
        ImageView download = view.findViewById(R.id.download);
        ImageView share = view.findViewById(R.id.share);

        // progress shown until the image has loaded or failed
        final ACProgressFlower dialog = new ACProgressFlower.Builder(mContext)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).build();
        // The dialog is shown before the request starts, and both Glide callbacks dismiss it.
        dialog.show();
        Glide.with(mContext).load(Constants.Image_Domain_Name + all_items.get(position).getName()).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                dialog.dismiss();
                // Returning false from either callback lets Glide continue its default handling,
                // so the loaded image or the error drawable is still set on the target.
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                dialog.dismiss();
                return false;
            }
        }).into(image);

        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The URL is rebuilt from the list at click time, using the same prefix-plus-name
                // rule as the load above.
                listener.onDownloadSelected(position, Constants.Image_Domain_Name + all_items.get(position).getName());
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onShareSelected(position, Constants.Image_Domain_Name + all_items.get(position).getName());


            }
        });

        return view;
    }
}
