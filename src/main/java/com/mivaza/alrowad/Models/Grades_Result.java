/*
 * Gson target for the paged Child_Grades call, with a status flag and the Grades_Model list
 * wrapper.
 */
package com.mivaza.alrowad.Models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

//this modle is to represent information in List when return from server
public class Grades_Result implements Serializable{

    /**
     * This is null when status is missing, so check it before treating it as a boolean.
     */
    @SerializedName("status")
    Boolean Result_Flag;
    @SerializedName("result")
    Grades_Model result;

    public Boolean getResult_Flag() {
        return Result_Flag;
    }

    public void setResult_Flag(Boolean result_Flag) {
        Result_Flag = result_Flag;
    }

    public Grades_Model getResult() {
        return result;
    }

    public void setResult(Grades_Model result) {
        this.result = result;
    }
}
