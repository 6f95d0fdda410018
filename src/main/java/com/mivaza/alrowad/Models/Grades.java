/*
 * Gson model for one grade row: title, the grade, the value under "exam_grade", and the date. All
 * are strings, so any arithmetic needs parsing first.
 */
package com.mivaza.alrowad.Models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Grades implements Serializable {
    @SerializedName("title")
    String Title;
    @SerializedName("grade")
    String Grade;
    @SerializedName("exam_grade")
    String Exam_grade;
    @SerializedName("date")
    String Date;

    public String getTitle() {
        return Title;
    }

    public String getGrade() {
        return Grade;
    }

    public String getExam_grade() {
        return Exam_grade;
    }

    public String getDate() {
        return Date;
    }
}
