/*
 * Gson model for one academic post: title, description, subject, date, and an optional video link
 * and file name. All are kept as the strings the server sends, and a field whose key is absent
 * stays null.
 */
package com.mivaza.alrowad.Models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Academic implements Serializable {
    @SerializedName("title")
    String Title;
    @SerializedName("description")
    String Description;
    @SerializedName("subject")
    String Subject;
    @SerializedName("date")
    String Date;
    @SerializedName("video_url")
    String Video_url;
    @SerializedName("file")
    String File;

    public String getTitle() {
        return Title;
    }

    public String getDescription() {
        return Description;
    }

    public String getSubject() {
        return Subject;
    }

    public String getDate() {
        return Date;
    }

    public String getVideo_url() {
        return Video_url;
    }

    public String getFile() {
        return File;
    }
}
