/*
 * Gson target for GetGalley, pairing the status flag with the Image_model list.
 */
package com.mivaza.alrowad.Models;

import com.google.gson.annotations.SerializedName;

//this modle is to represent information in List when return from server
public class Image_Result {
  /**
   * This is null rather than false when status is absent.
   */
  @SerializedName("status")
  Boolean Result_Flag;
  @SerializedName("result")
  Image_model result;

  public Boolean getResult_Flag() {
    return Result_Flag;
  }

  public void setResult_Flag(Boolean result_Flag) {
    Result_Flag = result_Flag;
  }

  public Image_model getResult() {
    return result;
  }

  public void setResult(Image_model result) {
    this.result = result;
  }
}
