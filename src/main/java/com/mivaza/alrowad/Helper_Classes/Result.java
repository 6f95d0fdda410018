/*
 * Gson target for the login reply, with the parent under "user" and the children under "childs".
 * It is Serializable, so it can travel in an Intent extra.
 */
package com.mivaza.alrowad.Helper_Classes;

import com.google.gson.annotations.SerializedName;
import com.mivaza.alrowad.Models.UserData;

import java.io.Serializable;
import java.util.ArrayList;

//this class is to represent the parent and its children returned from Login Opretion
public class Result implements Serializable {
    @SerializedName("user")
    UserData user;
    /**
     * Stays null, not empty, when the reply has no "childs" key.
     */
    @SerializedName("childs")
    ArrayList<child> All_childs;

    public UserData getUser() {
        return user;
    }

    public ArrayList<child> getAll_childs() {
        return All_childs;
    }
}
