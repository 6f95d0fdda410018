/*
 * Gson target for getChildNotification, holding a count for each section (alerts, absences, grades
 * and academics) plus a status flag.
 */
package com.mivaza.alrowad.Models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class home_notification_data implements Serializable {

  /**
   * Boxed, so an absent status stays null while the counts below fall back to 0.
   */
  @SerializedName("status")
  Boolean status;
  /**
   * An int field is set to 0 when its key is missing, so a zero here cannot be told apart from a
   * count the server did not send.
   */
  @SerializedName("alerts")
  int alerts;
  @SerializedName("abscent")
  int abscent;
  @SerializedName("grades")
  int grades;
  @SerializedName("academics")
  int academics;

  public Boolean getStatus() {
    return status;
  }

  public void setStatus(Boolean status) {
    this.status = status;
  }

  public int getAlerts() {
    return alerts;
  }

  public void setAlerts(int alerts) {
    this.alerts = alerts;
  }

  public int getAbscent() {
    return abscent;
  }

  public void setAbscent(int abscent) {
    this.abscent = abscent;
  }

  public int getGrades() {
    return grades;
  }

  public void setGrades(int grades) {
    this.grades = grades;
  }

  public int getAcademics() {
    return academics;
  }

  public void setAcademics(int academics) {
    this.academics = academics;
  }
}
