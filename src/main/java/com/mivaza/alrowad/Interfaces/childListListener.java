/*
 * Callback that receives the ID and name of the child that was chosen.
 */
package com.mivaza.alrowad.Interfaces;

public interface childListListener {
  public void onChildSelected(String ChildID, String ChildName);
}
