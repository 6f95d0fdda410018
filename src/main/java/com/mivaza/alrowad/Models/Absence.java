/*
 * Gson model for one absence, holding only its date as the server's string.
 */
package com.mivaza.alrowad.Models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Absence implements Serializable {
    @SerializedName("date")
    String Date;

    public String getDate() {
        return Date;
    }
}
