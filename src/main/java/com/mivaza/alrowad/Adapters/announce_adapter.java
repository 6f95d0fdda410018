/*
 * Binds a list of Announce records to announce_row views in a RecyclerView. Each row gets title,
 * body and date text, an image loaded with Glide from Constants.Announce_Img_Url plus the record's
 * file name, and an alternating background. Tapping a row image opens a dialog that shows the full
 * image. The dialog's download and share buttons hand the row index and the full image URL back to
 * the ImageListener given to the constructor. The list is kept by reference, so changes the caller
 * makes to it appear only after the adapter is notified.
 */
package com.mivaza.alrowad.Adapters;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mivaza.alrowad.Helper_Classes.Constants;
import com.mivaza.alrowad.Interactors.ImageListener;
import com.mivaza.alrowad.Models.Announce;
import com.mivaza.alrowad.R;

import java.util.ArrayList;

public class announce_adapter extends RecyclerView.Adapter<announce_adapter.MyViewHolder> implements RecyclerView.OnItemTouchListener {

    /**
     * Backing list, stored exactly as passed in; getItemCount and every bind read it directly, so
     * adapter positions index straight into it.
     */
    ArrayList<Announce> all_titles;
    Context _activity;
    /**
     * Receives the download and share requests raised from the image dialog.
     */
    ImageListener listener;

    public interface OnRecyclerClick
    {
        public void onclickRecycleItem(int pos);
    }

    OnRecyclerClick mLisnter;

    /**
     * Returning false lets the RecyclerView keep handling touches itself; the other two listener
     * methods do nothing.
     */
    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }


    /**
     * Holds the views of one announce_row so binding does not search the layout each time;
     * all_view is the container whose background alternates.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{

        public TextView txt_title , txt_date , txt_body;
    RelativeLayout all_view;
    ImageView row_img;
        int Holderid;
        public MyViewHolder(View view) {

            super(view);
            txt_title = view.findViewById(R.id.txt_title);
            txt_body = view.findViewById(R.id.txt_body);
            txt_date = view.findViewById(R.id.txt_date);
            all_view = view.findViewById(R.id.view);
           row_img = view.findViewById(R.id.row_img);
        }
    }

    public announce_adapter(ImageListener listener,ArrayList<Announce> all_announcements, Context activity)
    {
        this.all_titles = all_announcements;
        this._activity = activity;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        {
            // attachToRoot is false because the RecyclerView attaches the row itself.
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.announce_row, parent, false);

            return new MyViewHolder(itemView);
        }
    }
    @Override
    public void onBindViewHolder(final announce_adapter.MyViewHolder holder, final int position) {


        holder.txt_title.setText(all_titles.get(position).getMessage());
        holder.txt_body.setText(all_titles.get(position).getBody());
        holder.txt_date.setText(all_titles.get(position).getDate());
        // The image URL is the fixed prefix joined to the record's file name.
        Glide.with(_activity).load(Constants.Announce_Img_Url + all_titles.get(position).getImg_File()).into(holder.row_img);


        int sdk = android.os.Build.VERSION.SDK_INT;
        // Both drawables are fetched on every bind, though only one of them is used.
        Drawable even_rounded =  ContextCompat.getDrawable(_activity ,R.drawable.rounded_row);
        Drawable odd_rounded =  ContextCompat.getDrawable(_activity ,R.drawable.gray_rounded_bg);
        // Even positions (0, 2, 4) get rounded_row and odd ones (1, 3) get gray_rounded_bg, giving
        // striped rows; both branches set a background because recycled views would otherwise keep
        // the previous row's one.
        if (position%2 == 0){


            // setBackground exists only from API 16 (JELLY_BEAN); older devices fall back to the
            // deprecated setBackgroundDrawable.
            if (sdk < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                holder.all_view.setBackgroundDrawable(even_rounded);
            } else {
                holder.all_view.setBackground(even_rounded);
            }

        }else {



            if (sdk < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                holder.all_view.setBackgroundDrawable(odd_rounded);
            } else {
                holder.all_view.setBackground(odd_rounded);
            }

        }


        // TextUtils.isEmpty is true for a null name as well as an empty one, so records without an
        // image hide the view; the else branch resets visibility on recycled views.
        if (!TextUtils.isEmpty(all_titles.get(position).getImg_File())){

            holder.row_img.setVisibility(View.VISIBLE);
        }else {

            holder.row_img.setVisibility(View.GONE);

        }
        // position is captured at bind time, so the dialog opens for the record that sat at this
        // index when the row was bound.
        holder.row_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                create_img_bitmap_dialog(position,all_titles.get(position).getImg_File());
            }
        });


        holder.txt_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });



    }

    @Override
    public int getItemCount() {
        return all_titles.size();
    }




    /**
     * Builds a dialog without a title from img_dialog; the buttons use pos to rebuild the URL from
     * the list, while Img_url only feeds the displayed image.
     */
    public void create_img_bitmap_dialog(final int pos , String Img_url)
    {

        final Dialog dialog = new Dialog(_activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.img_dialog);
        ImageView image = dialog.findViewById(R.id.user_img);
        ImageView download = dialog.findViewById(R.id.download);
        ImageView share = dialog.findViewById(R.id.share);

        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Passes the row index and the full URL; what happens next is up to the listener.
                listener.onDownloadSelected(pos,Constants.Announce_Img_Url + all_titles.get(pos).getImg_File());
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                listener.onShareSelected(pos,Constants.Announce_Img_Url + all_titles.get(pos).getImg_File());

            }
        });

        Glide.with(_activity).load(Constants.Announce_Img_Url + Img_url).into(image);
        dialog.show();
    }
}
