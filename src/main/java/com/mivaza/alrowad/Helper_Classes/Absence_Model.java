/*
 * Holds the list of absence records that Gson reads from the abscent key of a result object, and
 * is nested inside Absent_Result.
 */
package com.mivaza.alrowad.Helper_Classes;

import com.google.gson.annotations.SerializedName;
import com.mivaza.alrowad.Models.Absence;

import java.util.ArrayList;

public class Absence_Model {

    /**
     * Gson leaves this null, not empty, when the JSON object has no abscent key.
     */
    @SerializedName("abscent")
    ArrayList<Absence> All_childs_absent;

    public ArrayList<Absence> getAll_childs_absent() {
        return All_childs_absent;
    }

    public void setAll_childs_absent(ArrayList<Absence> all_childs_absent) {
        All_childs_absent = all_childs_absent;
    }
}
