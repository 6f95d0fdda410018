/*
 * Wraps the album array of the GetAlbums response; Gson leaves it null when that key is absent.
 */
package com.mivaza.alrowad.Models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class album_model {

    public ArrayList<album> getAlbums() {
        return Albums;
    }

    public void setAlbums(ArrayList<album> albums) {
        Albums = albums;
    }

    @SerializedName("album")
    ArrayList<album> Albums;
}
