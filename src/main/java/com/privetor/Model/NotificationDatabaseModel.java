/*
 * Holds one stored notification: an integer id plus five strings, all set by the constructor and
 * read back through getters, with no setters.
 */
package com.privetor.Model;

/** One row of the local notification store. */
public class NotificationDatabaseModel {
    private int id;
    private String notiFyTitle;
    private String notiFyMsg;
    private String notiFyCity;
    private String notiFyPackage;
    private String notiFyTheam;

    /**
     * Arguments map in order to title, message, city, package and theme; since all five are
     * Strings, passing them out of order compiles and silently swaps fields.
     */
    public NotificationDatabaseModel(int id, String title, String msg, String city, String pkg, String theme) {
        this.id = id;
        this.notiFyTitle = title;
        this.notiFyMsg = msg;
        this.notiFyCity = city;
        this.notiFyPackage = pkg;
        this.notiFyTheam = theme;
    }

    public int getId() { return id; }
    public String getNotiFyTitle() { return notiFyTitle; }
    public String getNotiFyMsg() { return notiFyMsg; }
    public String getNotiFyCity() { return notiFyCity; }
    public String getNotiFyPackage() { return notiFyPackage; }
    public String getNotiFyTheam() { return notiFyTheam; }
}
