/*
 * Stores the selected child's ID and name in preferences through ILS_Prefs, so any code that has a
 * Context can read them back later.
 */
package com.mivaza.alrowad.Helper_Classes;

import android.content.Context;

//this class is to set or get data for current Child
public class Child_Data {

    /**
     * Writes under the keys child_ID and child_Name, which the getters below read, so renaming a
     * key on one side breaks the other.
     */
    public void set_child_ID(String Child_ID, String Child_Name, Context context) {

        ILS_Prefs ils_prefs = new ILS_Prefs();
        ils_prefs.setDefaults("child_ID", Child_ID,context);
        ils_prefs.setDefaults("child_Name", Child_Name,context);

    }

    /**
     * Builds a fresh ILS_Prefs on each call, so this object holds no state of its own.
     */
    public String get_child_ID(Context context) {
        ILS_Prefs ils_prefs = new ILS_Prefs();
        String Child_ID = ils_prefs.getDefaults("child_ID",context);
        return Child_ID;
    }

    public String get_child_Name(Context context) {
        ILS_Prefs ils_prefs = new ILS_Prefs();
        String Child_Name = ils_prefs.getDefaults("child_Name",context);
        return Child_Name;
    }
}
