/*
 * Gson target for the paged Child_abcent call in ILS_APIS, pairing a status flag and a count with
 * the nested Absence_Model list.
 */
package com.mivaza.alrowad.Helper_Classes;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Absent_Result implements Serializable {
    /**
     * Boxed, so this is null rather than false when the response has no status key.
     */
    @SerializedName("status")
    Boolean Result_Flag;
    @SerializedName("result")
    Absence_Model result;
    /**
     * A missing count key leaves this at 0.
     */
    @SerializedName("count")
    int count;

    public Boolean getResult_Flag() {
        return Result_Flag;
    }

    public void setResult_Flag(Boolean result_Flag) {
        Result_Flag = result_Flag;
    }

    public Absence_Model getResult() {
        return result;
    }

    public void setResult(Absence_Model result) {
        this.result = result;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
