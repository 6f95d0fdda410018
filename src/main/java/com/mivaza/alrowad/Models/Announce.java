/*
 * Gson model for one announcement: message, body, date, and the name of an attached image under
 * "img_file". All are strings, and a missing key leaves its field null.
 */
package com.mivaza.alrowad.Models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Announce implements Serializable {
    @SerializedName("message")
    String Message;
    @SerializedName("body")
    String Body;
    @SerializedName("date")
    String Date;
    @SerializedName("img_file")
    String Img_File;

    public String getMessage() {
        return Message;
    }

    public String getBody() {
        return Body;
    }

    public String getDate() {
        return Date;
    }

    public String getImg_File() {
        return Img_File;
    }
}
