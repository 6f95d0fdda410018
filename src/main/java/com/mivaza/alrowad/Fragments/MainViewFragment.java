/*
 * Builds the home grid of six section tiles and opens the matching section when a tile is tapped.
 * Each tile gets a title, an icon and a count string read from stored preferences. A tap hands the
 * hosting CategoriesActivity the tile position plus one, together with the stored child ID.
 */
package com.mivaza.alrowad.Fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.mivaza.alrowad.Adapters.Grid_Adapter;
import com.mivaza.alrowad.CategoriesActivity;
import com.mivaza.alrowad.Helper_Classes.ILS_Prefs;
import com.mivaza.alrowad.Models.grid_model;
import com.mivaza.alrowad.R;

import java.util.ArrayList;

public class MainViewFragment extends Fragment {
    GridView m_grid;
    String Child_ID="";
    public MainViewFragment() {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_fragment, container, false);
        m_grid=view.findViewById(R.id.grid_main_view);
      // Read once when the view is created; every tile tap passes on this same ID.
      Child_ID=ILS_Prefs.getDefaults("child_id",getActivity());
        ((CategoriesActivity) getActivity()).set_action_bar(getResources().getString(R.string.side0));
        // Counts come from the preference keys alerts, acadmics, grades and absence, while
        // galleries and feedback always show "0".
        grid_model Announce=new grid_model(getActivity().getResources().getString(R.string.side1),R.drawable.announce_icon,ILS_Prefs.getDefaults("alerts",getActivity()));
        grid_model Academics=new grid_model(getActivity().getResources().getString(R.string.side2),R.drawable.academic_icon,ILS_Prefs.getDefaults("acadmics",getActivity()));
        grid_model Grades=new grid_model(getActivity().getResources().getString(R.string.side3),R.drawable.grades,ILS_Prefs.getDefaults("grades",getActivity()));
        grid_model Absentees=new grid_model(getActivity().getResources().getString(R.string.side4),R.drawable.absence_icon,ILS_Prefs.getDefaults("absence",getActivity()));
        grid_model Galleries=new grid_model(getActivity().getResources().getString(R.string.side5),R.drawable.galleries_icon,"0");
        grid_model FeedBack=new grid_model(getActivity().getResources().getString(R.string.side6),R.drawable.feed_back__icon,"0");
        // The order of insertion sets grid positions 0 to 5 and so decides which section each tap
        // opens.
        ArrayList<grid_model> all_data=new ArrayList<grid_model>();
        all_data.add(Announce);
        all_data.add(Academics);
        all_data.add(Grades);
        all_data.add(Absentees);
        all_data.add(Galleries);
        all_data.add(FeedBack);
        Grid_Adapter adapter=new Grid_Adapter(getActivity(),all_data);
        m_grid.setAdapter(adapter);
        m_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                replace_fragment(position);

            }
        });
        return view;
    }
    /**
     * Grid positions start at zero while Switch_Frags gets numbers starting at one. Tapping
     * Announce at position 0 sends 1, and tapping FeedBack at position 5 sends 6.
     */
    public void replace_fragment(int pos) {
        ((CategoriesActivity) getActivity()).Switch_Frags(pos+1,Child_ID);
    }
}
