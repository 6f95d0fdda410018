/*
 * Wraps the alerts array of the announcement response; Gson sets All_Announcement to null, not an
 * empty list, when that key is missing.
 */
package com.mivaza.alrowad.Models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Announce_Model {

    public ArrayList<Announce> getAll_Announcement() {
        return All_Announcement;
    }

    public void setAll_Announcement(ArrayList<Announce> all_Announcement) {
        All_Announcement = all_Announcement;
    }

    @SerializedName("alerts")
    ArrayList<Announce> All_Announcement;

}
