/*
 * Gson target for the paged Child_Announce call: a status flag plus the Announce_Model that holds
 * the alerts.
 */
package com.mivaza.alrowad.Models;

import com.google.gson.annotations.SerializedName;

//this modle is to represent information in List when return from server
public class Announce_Result {
    /**
     * Boxed, so a response without status leaves this null.
     */
    @SerializedName("status")
    Boolean Result_Flag;
    @SerializedName("result")
    Announce_Model result;

    public Boolean getResult_Flag() {
        return Result_Flag;
    }

    public void setResult_Flag(Boolean result_Flag) {
        Result_Flag = result_Flag;
    }

    public Announce_Model getResult() {
        return result;
    }

    public void setResult(Announce_Model result) {
        this.result = result;
    }
}
