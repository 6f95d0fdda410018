/*
 * Groups an album's id and name with its images. It is built through the constructors and setters,
 * since no field carries a Gson key mapping.
 */
package com.mivaza.alrowad.Models;

import java.io.Serializable;
import java.util.ArrayList;

public class Album_Image_Model implements Serializable {

  String album_id;
  String album_name;
  ArrayList<Image> all_images;

  /**
   * Leaves all three fields null until the setters run.
   */
  public Album_Image_Model() {

  }

  /**
   * Stores the given list itself, so later changes to that list show through getAll_images.
   */
  public Album_Image_Model(String album_id, String album_name, ArrayList<Image> all_images) {
    this.album_id = album_id;
    this.album_name = album_name;
    this.all_images = all_images;
  }

  public String getAlbum_id() {
    return album_id;
  }

  public String getAlbum_name() {
    return album_name;
  }


  public void setAlbum_id(String album_id) {
    this.album_id = album_id;
  }

  public void setAlbum_name(String album_name) {
    this.album_name = album_name;
  }

  public ArrayList<Image> getAll_images() {
    return all_images;
  }

  public void setAll_images(ArrayList<Image> all_images) {
    this.all_images = all_images;
  }
}
