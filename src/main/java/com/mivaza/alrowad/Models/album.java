/*
 * Gson model for one album, with its id and display name, both strings.
 */
package com.mivaza.alrowad.Models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class album implements Serializable {
    @SerializedName("id")
    String Id;
    @SerializedName("name")
    String Name;

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }
}
