/*
 * Shows each child from a supplied list as a named row in a RecyclerView and reports which child
 * the user tapped. The adapter keeps a reference to the caller's list instead of copying it, so
 * the item count and the bound rows follow whatever that list holds. On a tap, the child's ID and
 * name go to the listener given at construction.
 */
package com.mivaza.alrowad.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivaza.alrowad.Helper_Classes.child;
import com.mivaza.alrowad.Interfaces.childListListener;
import com.mivaza.alrowad.R;

import java.util.ArrayList;

public class Child_Adapter extends RecyclerView.Adapter<Child_Adapter.MyViewHolder> {

    private ArrayList<child>  child_list;
    Context _context;
    childListListener _Listener;
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public RelativeLayout child_layout;
        public MyViewHolder(View view) {
            super(view);


           title = view.findViewById(R.id.child_name);
            child_layout = view.findViewById(R.id.child_layout);


        }
    }


    /**
     * The list is stored as given, not copied, so the caller owns it and must notify the adapter
     * after changing it.
     */
    public Child_Adapter(childListListener Listener,Context con,ArrayList<child> child_list) {
        this.child_list = child_list;
        this._context = con;
       this._Listener = Listener;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.child_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {




        // The click handler below looks the child up again by the bind-time position, so it reads
        // whatever sits at that index when the row is tapped.
        final child child = child_list.get(position);

        holder.title.setText(child.getChild_Name());

        Log.i("childd", "" + child.getChild_ID());

        holder.child_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                _Listener.onChildSelected(child_list.get(position).getChild_ID(),child_list.get(position).getChild_Name());


            }
        });

    }

    @Override
    public int getItemCount() {
        return child_list.size();
    }


 
}
