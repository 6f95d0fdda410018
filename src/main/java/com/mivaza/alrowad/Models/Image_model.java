/*
 * Wraps the image array of the gallery response; the list is null when the key is missing.
 */
package com.mivaza.alrowad.Models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Image_model  {

    public ArrayList<Image> getImages() {
        return Images;
    }

    public void setImages(ArrayList<Image> images) {
        Images = images;
    }

    @SerializedName("image")
    ArrayList<Image> Images;

}
