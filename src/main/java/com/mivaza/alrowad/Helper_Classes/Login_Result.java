/*
 * Gson target for the Parent_Login response, pairing the status flag with a Result object.
 */
package com.mivaza.alrowad.Helper_Classes;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

//this class is to return Login data related to child from Login Opretion
public class Login_Result implements Serializable {
    /**
     * Boxed flag: it is null when the response has no status key, so unboxing it directly would
     * throw.
     */
    @SerializedName("status")
    Boolean Result_Flag;
    /**
     * Gson leaves this null when the response has no result key.
     */
    @SerializedName("result")
    Result result;

    public Boolean getResult_Flag() {
        return Result_Flag;
    }

    public void setResult_Flag(Boolean result_Flag) {
        Result_Flag = result_Flag;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }
}
