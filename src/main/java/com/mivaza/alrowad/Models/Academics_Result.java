/*
 * Gson target for the academics and feedback calls in ILS_APIS, holding a status flag and the
 * Acadmic_Model list wrapper.
 */
package com.mivaza.alrowad.Models;

import com.google.gson.annotations.SerializedName;

//this modle is to represent information in List when return from server
public class Academics_Result {
    /**
     * Gson can build this class without a no-arg constructor; it then skips this constructor and
     * sets the fields directly.
     */
    public Academics_Result(Boolean result_Flag, Acadmic_Model result) {
        Result_Flag = result_Flag;
        this.result = result;
    }

    @SerializedName("status")
    Boolean Result_Flag;
    @SerializedName("result")
    Acadmic_Model result;

    public Boolean getResult_Flag() {
        return Result_Flag;
    }

    public void setResult_Flag(Boolean result_Flag) {
        Result_Flag = result_Flag;
    }

    public Acadmic_Model getResult() {
        return result;
    }

    public void setResult(Acadmic_Model result) {
        this.result = result;
    }
}
