/*
 * One entry in a list of children. Gson maps it from the id and name keys, and it is Serializable
 * so it can be passed between components.
 */
package com.mivaza.alrowad.Helper_Classes;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

//this modle to represent child data that if user root more one child
public class child implements Serializable {

    /**
     * These two strings match the ID and name pairs that childListListener.onChildSelected and
     * Child_Data.set_child_ID accept.
     */
    @SerializedName("id")
    String Child_ID;
    @SerializedName("name")
    String Child_Name;

    public String getChild_ID() {
        return Child_ID;
    }

    public void setChild_ID(String child_ID) {
        Child_ID = child_ID;
    }

    public String getChild_Name() {
        return Child_Name;
    }

    public void setChild_Name(String child_Name) {
        Child_Name = child_Name;
    }
}
