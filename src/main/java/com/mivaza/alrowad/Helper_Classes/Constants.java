/*
 * Gathers the server base URLs and the string keys shared across the app.
 */
package com.mivaza.alrowad.Helper_Classes;

public class Constants {

  // the school server; the system property alrowad.server points the app at another one
  public static final String Domain_name = System.getProperty("alrowad.server", "http://portal.example/") + "classes/";
  /**
   * Each URL is built once when the class loads, so changing the property later has no effect;
   * each appends its own folder, for example img/uploads/ for images.
   */
  public static final String Image_Domain_Name = System.getProperty("alrowad.server", "http://www.portal.example/") + "img/uploads/";
  public static final String Acadmic_File_Url = System.getProperty("alrowad.server", "http://portal.example/") + "academic_img/";
  public static final String Announce_Img_Url = System.getProperty("alrowad.server", "http://portal.example/") + "files/";

  /**
   * Plain string keys: code that stores or compares values under them depends on these exact
   * spellings.
   */
  public static final String ACADMICS = "acadmics";
  public static final String ABSENCE = "absence";
  public static final String Alerts = "alerts";
  public static final String GRADES = "grades";
  public static final String UserName = "username";
  public static final String UserPassword = "userpassword";
  public static final String child_id = "child_id";

}
