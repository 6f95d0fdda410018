/*
 * Gson model of the parent from the login reply's "user" object, plus a name and password that the
 * app can set itself.
 */
package com.mivaza.alrowad.Models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

//this modle is to represent the parent user: its id from the server, and its saved user name and password
public class UserData implements Serializable {
    @SerializedName("id")
    String Id;
    @SerializedName("username")
    String UserName;
    /**
     * The only field without a SerializedName; in the shown code it is filled through
     * setUserPassword.
     */
    String UserPassword;

    public String getId() {
        return Id;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getUserPassword() {
        return UserPassword;
    }

    public void setUserPassword(String userPassword) {
        UserPassword = userPassword;
    }
}
