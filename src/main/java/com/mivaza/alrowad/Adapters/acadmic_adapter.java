/*
 * Binds academic items (title, description, subject and date) into RecyclerView rows with
 * alternating backgrounds, and offers up to two links per row. One link is a video URL, opened as
 * given. The other is a file name appended to a fixed file-URL prefix. Each link's controls appear
 * only when its field is non-blank after trimming. Both links are opened with an ACTION_VIEW
 * intent started from the Context passed at construction, so that Context must be able to start
 * activities.
 */
package com.mivaza.alrowad.Adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mivaza.alrowad.Helper_Classes.Constants;
import com.mivaza.alrowad.Models.Academic;
import com.mivaza.alrowad.R;

import java.util.ArrayList;

/**
 * The touch-listener handlers below never claim a gesture, so touch handling stays with the
 * RecyclerView.
 */
public class acadmic_adapter extends RecyclerView.Adapter<acadmic_adapter.MyViewHolder> implements RecyclerView.OnItemTouchListener {
    ArrayList<Academic> all_titles;
    Context _activity;
    private OnRecyclerClick mLisnter;
    public class MyViewHolder extends RecyclerView.ViewHolder {

        int Holderid;
        TextView txt_title, txt_body, txt_date,txt_download,txt_download2,txt_subject;

        ImageView img_download,download_fild_icon;
        RelativeLayout view_layout;
        public MyViewHolder(View view) {

            super(view);

            txt_title = view.findViewById(R.id.txt_title);
            txt_body = view.findViewById(R.id.txt_body);
            txt_date = view.findViewById(R.id.txt_date);
            view_layout = view.findViewById(R.id.view);
            txt_download = view.findViewById(R.id.txt_download);
            img_download = view.findViewById(R.id.img_download);
            download_fild_icon = view.findViewById(R.id.download_fild_icon);
            txt_download2 = view.findViewById(R.id.txt_download2);
            txt_subject = view.findViewById(R.id.txt_subject);


        }


    }


    public acadmic_adapter(ArrayList<Academic> titles,
                       Context activity) {
        this.all_titles = titles;
        this._activity = activity;

    }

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

    public interface OnRecyclerClick {

        public void onclickRecycleItem(int position);

    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.acadmic_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        int sdk = Build.VERSION.SDK_INT;

        Drawable white = ContextCompat.getDrawable(_activity, R.drawable.rounded_row);
        Drawable gray = ContextCompat.getDrawable(_activity, R.drawable.gray_rounded_bg);

        // alternate row backgrounds
        if (position %2 == 0) {
            // setBackground exists only from API 16 (JELLY_BEAN), so older devices use
            // setBackgroundDrawable with the same drawable.
            if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
                holder.view_layout.setBackgroundDrawable(white);
            } else {
                holder.view_layout.setBackground(white);

            }
        }
        else {
            if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
                holder.view_layout.setBackgroundDrawable(gray);
            } else {
                holder.view_layout.setBackground(gray);
            }

        }


        holder.txt_title.setText(all_titles.get(position).getTitle());
        holder.txt_body.setText(all_titles.get(position).getDescription());
        holder.txt_subject.setText(all_titles.get(position).getSubject());
        holder.txt_date.setText(all_titles.get(position).getDate());

        // The video URL is trimmed here without a null check, so this field must not be null. A
        // blank value such as "  " hides the video controls with INVISIBLE, which keeps their
        // space in the layout.
        if ( all_titles.get(position).getVideo_url().trim().length()!=0){
            holder.img_download.setVisibility(View.VISIBLE);
            holder.txt_download.setVisibility(View.VISIBLE);

        }else {
            holder.img_download.setVisibility(View.INVISIBLE);
            holder.txt_download.setVisibility(View.INVISIBLE);

        }


        holder.txt_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // At click time the URL is checked only for null and zero length, not trimmed, so
                // a non-empty value is parsed exactly as given.
                if(all_titles.get(position).getVideo_url()!=null && all_titles.get(position).getVideo_url().length()!=0){

                    // Any failure to start a viewer, such as ActivityNotFoundException when no app
                    // handles the URI, is caught and shown as a short not-valid-URL toast.
                    try {
                        _activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(all_titles.get(position).getVideo_url())));

                    }catch (Exception e){
                        Toast.makeText(_activity,_activity.getResources().getString(R.string.not_valid_url),Toast.LENGTH_SHORT).show();

                    }

                }

            }
        });



        // This uses the same trimmed-blank test as the video link, but hidden file controls use
        // GONE, so their space is removed from the layout.
        if (all_titles.get(position).getFile().trim().length()!=0){
            holder.txt_download2.setVisibility(View.VISIBLE);
            holder.download_fild_icon.setVisibility(View.VISIBLE);

            holder.txt_download2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The prefix and the file name are joined with no separator added; for
                    // example, a file "notes.pdf" yields the prefix immediately followed by
                    // notes.pdf, so the prefix must end the way the path expects.
                    String DownloadFile =Constants.Acadmic_File_Url+all_titles.get(position).getFile();
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(DownloadFile));
                    // Unlike the video link, this startActivity call is not wrapped in try/catch,
                    // so any exception it throws reaches the caller.
                    _activity.startActivity(i);
                }
            });

            holder.download_fild_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Taps on the icon reuse the text link's handler through performClick, so both
                    // controls open the same file URL.
                    holder.txt_download2.performClick();
                }
            });
        }
        else {
            holder.txt_download2.setVisibility(View.GONE);
            holder.download_fild_icon.setVisibility(View.GONE);
        }

        holder.txt_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }



    @Override
    public int getItemCount() {
        return all_titles.size();
    }


}
