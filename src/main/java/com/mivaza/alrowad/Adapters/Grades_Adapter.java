/*
 * Binds a list of grade records into RecyclerView rows, each showing a subject title, the grade,
 * the exam's full mark and a date on a white or gray rounded background. The adapter holds the
 * caller's list by reference and reads it by position on every bind. The Context passed in is used
 * only to load the two background drawables.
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

import com.mivaza.alrowad.Models.Grades;
import com.mivaza.alrowad.R;

import java.util.ArrayList;

/**
 * The OnItemTouchListener handlers below never claim a gesture, so if this object is registered as
 * a touch listener, touch handling stays with the RecyclerView.
 */
public class Grades_Adapter extends RecyclerView.Adapter<Grades_Adapter.MyViewHolder> implements RecyclerView.OnItemTouchListener {

    ArrayList<Grades> all_titles;
    Context _activity;
    private OnRecyclerClick mLisnter;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        int Holderid;
        TextView txt_title, txt_body, txt_date,Subject_Title;
        RelativeLayout view_layout;
        public MyViewHolder(View view) {

            super(view);

            txt_title = view.findViewById(R.id.txt_title);
            txt_body = view.findViewById(R.id.txt_body);
            txt_date = view.findViewById(R.id.txt_date);
            Subject_Title = view.findViewById(R.id.Subject_Title);
            view_layout = view.findViewById(R.id.view);



        }


    }


    /**
     * Both arguments are stored by reference, so a null list makes getItemCount throw.
     */
    public Grades_Adapter(ArrayList<Grades> titles,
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
                .inflate(R.layout.grade_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        int sdk = Build.VERSION.SDK_INT;

        // Both drawables are loaded on each bind, though only one is applied, chosen by whether
        // the position is even.
        Drawable white = ContextCompat.getDrawable(_activity, R.drawable.rounded_row);
        Drawable gray = ContextCompat.getDrawable(_activity, R.drawable.gray_rounded_bg);

        // alternate row backgrounds
        if (position %2 == 0) {
            // setBackground exists only from API 16 (JELLY_BEAN), so older devices use
            // setBackgroundDrawable; both branches apply the same drawable. For example, positions
            // 0 and 2 get white and positions 1 and 3 get gray.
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


        holder.Subject_Title.setText(all_titles.get(position).getTitle());
        // The grade and full mark are concatenated into labelled strings, so each value appears in
        // its string form; for example, a grade of 18 shows as "Grades : 18".
        holder.txt_title.setText("Grades : "+all_titles.get(position).getGrade());
        holder.txt_body.setText("exam full mark : "+all_titles.get(position).getExam_grade());
        holder.txt_date.setText(all_titles.get(position).getDate());

        holder.txt_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }



    @Override
    public int getItemCount() {
        // The row count is the list's current size, read on each call.
        return all_titles.size();
    }


}
