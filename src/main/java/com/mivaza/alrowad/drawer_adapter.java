/*
 * RecyclerView asks for holders, and each one caches its row's text and icon views. Binding copies
 * the title and icon at that position and sets a tap handler, which reports the row's current
 * position to the listener given in the constructor.
 */
package com.mivaza.alrowad;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Drawer rows, a title and an icon each. A tap reports the row's position to OnRecyclerClick.
 */
public class drawer_adapter extends RecyclerView.Adapter<drawer_adapter.ViewHolder> {

    public interface OnRecyclerClick {
        public void onclickRecycleItem(int pos);
    }

    ArrayList<String> titles;
    /**
     * Read at the same index as titles, so it must have at least as many entries. getItemCount
     * counts only titles, so a shorter list makes get throw on bind.
     */
    ArrayList<Integer> icons;
    /**
     * Called with no null check on every tap, so the constructor needs a non-null listener.
     */
    OnRecyclerClick mLisnter;

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView rowText;
        ImageView rowIcon;

        public ViewHolder(View view) {
            super(view);
            rowText = view.findViewById(R.id.rowText);
            rowIcon = view.findViewById(R.id.rowIcon);
        }
    }

    public drawer_adapter(ArrayList<String> titles, ArrayList<Integer> icons, OnRecyclerClick listener) {
        this.titles = titles;
        this.icons = icons;
        this.mLisnter = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params resolve.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.drawer_row, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.rowText.setText(titles.get(position));
        holder.rowIcon.setImageResource(icons.get(position));
        // A new handler on each bind replaces the one left from the holder's previous row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition gives the row's position at tap time, not the one captured at
                // bind. It is NO_POSITION (-1) if the row was removed before layout caught up, and
                // that -1 is passed on unchanged.
                mLisnter.onclickRecycleItem(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }
}
