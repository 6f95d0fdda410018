/*
 * Inflates a grid layout and fills it from the image list passed in the fragment's arguments. The
 * grid's adapter also gets this fragment, so each cell can call back into the download and share
 * code it inherits.
 */
package com.mivaza.alrowad.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.mivaza.alrowad.Adapters.ImagesAdapter;
import com.mivaza.alrowad.Models.Image;
import com.mivaza.alrowad.R;

import java.util.ArrayList;

/**
 * Shows one album's pictures in a grid. Their download and share are AnnouncementFragment's.
 */
public class ImagesFragment extends AnnouncementFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.images_fragment, container, false);
        // Needs arguments that hold a serializable ArrayList under "images". The cast is
        // unchecked, and a missing key hands the adapter a null list.
        ArrayList<Image> images = (ArrayList<Image>) getArguments().getSerializable("images");
        ((GridView) view.findViewById(R.id.images_grid)).setAdapter(new ImagesAdapter(this, getActivity(), images));
        return view;
    }
}
