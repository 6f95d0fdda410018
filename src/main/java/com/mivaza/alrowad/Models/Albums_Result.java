/*
 * Gson target for GetAlbums, pairing the status flag with an album_model whose album array holds
 * the entries.
 */
package com.mivaza.alrowad.Models;

import com.google.gson.annotations.SerializedName;

//this modle is to represent information in List when return from server
public class Albums_Result {
  /**
   * This is null, not false, when the status key is absent.
   */
  @SerializedName("status")
  Boolean Result_Flag;
  @SerializedName("result")
  album_model result;

  public Boolean getResult_Flag() {
    return Result_Flag;
  }

  public void setResult_Flag(Boolean result_Flag) {
    Result_Flag = result_Flag;
  }

  public album_model getResult() {
    return result;
  }

  public void setResult(album_model result) {
    this.result = result;
  }
}
