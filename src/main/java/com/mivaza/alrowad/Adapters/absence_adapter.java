/*
 * Shows absence dates in RecyclerView rows on alternating white and gray rounded backgrounds,
 * labelling each row with a child's name. The name does not come from the absence records: it is
 * read through Child_Data from the Context on every bind, while the list supplies only the date.
 * The caller's list is held by reference and read by position.
 */
package com.mivaza.alrowad.Adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivaza.alrowad.Helper_Classes.Child_Data;
import com.mivaza.alrowad.Models.Absence;
import com.mivaza.alrowad.R;

import java.util.ArrayList;

/**
 * The OnItemTouchListener handlers below never claim a gesture, so if this object is registered,
 * touch handling stays with the RecyclerView.
 */
public class absence_adapter extends RecyclerView.Adapter<absence_adapter.MyViewHolder> implements RecyclerView.OnItemTouchListener {
    ArrayList<Absence> all_titles;
    Context _activity;
    private OnRecyclerClick mLisnter;
    public class MyViewHolder extends RecyclerView.ViewHolder {

        int Holderid;
        TextView txt_title, txt_body, txt_date;
        RelativeLayout view_layout;
        public MyViewHolder(View view) {

            super(view);

            txt_title = view.findViewById(R.id.txt_title);
            txt_body = view.findViewById(R.id.txt_body);
            txt_date = view.findViewById(R.id.txt_date);
            view_layout = view.findViewById(R.id.view);



        }


    }


    public absence_adapter(ArrayList<Absence> titles,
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
                .inflate(R.layout.absence_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        int sdk = Build.VERSION.SDK_INT;

        Drawable white = ContextCompat.getDrawable(_activity, R.drawable.rounded_row);
        Drawable gray = ContextCompat.getDrawable(_activity, R.drawable.gray_rounded_bg);

        // alternate row backgrounds
        if (position %2 == 0) {
            // setBackground exists only from API 16 (JELLY_BEAN), so older devices use
            // setBackgroundDrawable; for example, position 3 is odd and gets the gray drawable
            // either way.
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


        // A new Child_Data is created and the name is fetched for each row, so every row shows the
        // same name. For example, with a name N the title reads "N Absence :" and the body reads
        // "N was Absent on".
        Child_Data child_data =new Child_Data();
        String Child_Name=child_data.get_child_Name(_activity);

        holder.txt_title.setText(Child_Name+" Absence :");
        holder.txt_body.setText(Child_Name+" was Absent on");
        // The date string is shown exactly as stored, with no formatting.
        holder.txt_date.setText(all_titles.get(position).getDate());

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
