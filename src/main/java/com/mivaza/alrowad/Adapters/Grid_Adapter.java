/*
 * Feeds a grid-style AdapterView with cells that each show an icon, a name and a notification
 * count, built from a list of grid items. A fresh cell is inflated on every getView call, and
 * convertView is not reused. The position alone decides how the notification badge looks: some
 * positions hide it, and position 1 gets a white background.
 */
package com.mivaza.alrowad.Adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivaza.alrowad.Models.grid_model;
import com.mivaza.alrowad.R;

import java.util.ArrayList;

public class Grid_Adapter extends BaseAdapter {

    private final Context mContext;
    private final ArrayList<grid_model> all_items;

    public Grid_Adapter(Context context, ArrayList<grid_model> all_items) {
        this.mContext = context;
        this.all_items = all_items;
    }

    @Override
    public int getCount() {
        return all_items.size();
    }

    /**
     * getItem and getItemId return null and 0 for every position, so click handling can only go by
     * the position.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    public View getView(int position, View convertView, ViewGroup parent) {

        // Inflating with a null parent drops the root's layout_ attributes, so the grid's default
        // layout params apply.
        View view = LayoutInflater.from(mContext).inflate(R.layout.grid_row2, null);


        ImageView item_img = view.findViewById(R.id.item_img);
        TextView item_txt = view.findViewById(R.id.item_txt);
        TextView item_notiication = view.findViewById(R.id.item_notification);

        item_img.setImageResource(all_items.get(position).getItem_icon());
        item_txt.setText(all_items.get(position).getItem_name());

        if (position == 1) {
            item_notiication.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));

        }
        // items 4 and 5 show no notification counter
        if (position == 4 || position == 5) {
            item_notiication.setVisibility(View.GONE);
        } else {
            item_notiication.setVisibility(View.VISIBLE);
            // Every position other than 4 and 5 shows its item's count; for example, position 2 is
            // visible and shows its item's number.
            item_notiication.setText(all_items.get(position).getNotificationNumber());
        }

        return view;
    }

}
