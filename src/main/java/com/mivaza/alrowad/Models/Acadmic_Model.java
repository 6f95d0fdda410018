/*
 * Wraps the academic array of a result object; Gson leaves All_Academics null, not empty, when
 * that key is missing.
 */
package com.mivaza.alrowad.Models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Acadmic_Model {

    public ArrayList<Academic> getAll_Academics() {
        return All_Academics;
    }

    public void setAll_Academics(ArrayList<Academic> all_Academics) {
        All_Academics = all_Academics;
    }

    @SerializedName("academic")
    ArrayList<Academic> All_Academics;

}
