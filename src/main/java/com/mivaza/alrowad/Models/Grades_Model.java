/*
 * Wraps the grades array in the grade list response; the list stays null when that key is absent.
 */
package com.mivaza.alrowad.Models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Grades_Model {

    public ArrayList<Grades> getAll_Grades() {
        return All_Grades;
    }

    public void setAll_Grades(ArrayList<Grades> all_Grades) {
        All_Grades = all_Grades;
    }

    @SerializedName("grades")
    ArrayList<Grades> All_Grades;

}
