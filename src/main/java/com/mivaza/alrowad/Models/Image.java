/*
 * Gson model for one picture, holding only the name the server gives it.
 */
package com.mivaza.alrowad.Models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Image implements Serializable {
    @SerializedName("name")
    String Name;

    public String getName() {
        return Name;
    }
}
