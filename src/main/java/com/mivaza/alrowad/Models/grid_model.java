/*
 * Plain holder for a home tile, built in code. Unlike the other models, it is neither Serializable
 * nor read by Gson.
 */
package com.mivaza.alrowad.Models;

//this modle is to represent one tile of the home grid: its name, icon and notification number
public class grid_model {
    String Item_name;
    int Item_icon;
    /**
     * Kept as a string, so the count is shown exactly as given, with no arithmetic.
     */
    String NotificationNumber;

    public grid_model(String item_name, int item_icon, String notificationNumber) {
        Item_name = item_name;
        Item_icon = item_icon;
        NotificationNumber = notificationNumber;
    }

    public String getItem_name() {
        return Item_name;
    }

    public int getItem_icon() {
        return Item_icon;
    }

    public String getNotificationNumber() {
        return NotificationNumber;
    }
}
