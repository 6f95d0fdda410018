/*
 * Declares the Retrofit endpoints the parent app calls: login, paged lists, feedback, album and
 * image lists, home counts and per-child update calls. Every request is a GET, and its parameters
 * travel in a query map that callers fill themselves. Each method returns a Call that sends
 * nothing until it is executed or enqueued. The declared result class receives the parsed body
 * through the converter the Retrofit instance is built with.
 */
package com.mivaza.alrowad.Helper_Classes;

import com.mivaza.alrowad.Models.Academics_Result;
import com.mivaza.alrowad.Models.Albums_Result;
import com.mivaza.alrowad.Models.Announce_Result;
import com.mivaza.alrowad.Models.Grades_Result;
import com.mivaza.alrowad.Models.Image_Result;
import com.mivaza.alrowad.Models.home_notification_data;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

//this interface for All methods to request a data by retofit methods

public interface ILS_APIS {

  @GET("parent_ajax")
  Call<Login_Result> Parent_Login(@QueryMap Map<String, String> options);

  /**
   * The page argument replaces {page} in the path, so pageNo "2" gives alert_list/2; the other
   * paged lists work the same way.
   */
  @GET("alert_list/{page}")
  Call<Announce_Result> Child_Announce(@Path("page") String pageNo,
                                       @QueryMap Map<String, String> options);

  /**
   * Although this call adds feedback, it is a GET, so all of its data travels in the query string.
   */
  @GET("feedback_add")
  Call<Academics_Result> Send_FeedBack(@QueryMap Map<String, String> options);

  @GET("academic_list/{page}")
  Call<Academics_Result> Child_Academics(@Path("page") String pageNo,
                                         @QueryMap Map<String, String> options);

  @GET("grade_list/{page}")
  Call<Grades_Result> Child_Grades(@Path("page") String pageNo,
                                   @QueryMap Map<String, String> options);

  @GET("abscent_ajax/{page}")
  Call<Absent_Result> Child_abcent(@Path("page") String pageNo,
                                   @QueryMap Map<String, String> options);

  /**
   * The ParentId argument fills the {child_id} path segment, and the response body comes back as a
   * plain String.
   */
  @GET("update_achievement/{child_id}")
  Call<String> update_achievement(@Path("child_id") String ParentId);

  @GET("update_alert/{child_id}")
  Call<String> update_alert(@Path("child_id") String ParentId);

  @GET("update_abscent/{child_id}")
  Call<String> update_abscent(@Path("child_id") String ParentId);

  @GET("album_ajax_list")
  Call<Albums_Result> GetAlbums(@QueryMap Map<String, String> options);

  @GET("image_ajax_list")
  Call<Image_Result> GetGalley(@QueryMap Map<String, String> options);

  @GET("get_count")
  Call<home_notification_data> getChildNotification(@QueryMap Map<String, String> options);


}
