/*
 * Reads and writes single strings in the app's default shared preferences, under a key the caller
 * names.
 */
package com.mivaza.alrowad.Helper_Classes;

import android.content.Context;
import android.preference.PreferenceManager;

//this class is to save or read one value of the app's default shared preferences
public class ILS_Prefs {

    public static void setDefaults(String key, String value, Context context) {
        // apply updates the value in memory at once and writes it to disk in the background, so a
        // read right after sees the new value.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static String getDefaults(String key, Context context) {
        // A missing key reads as the empty default, so callers can't tell it apart from a stored
        // empty string.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }
}
