/*
 * Holds one filter option's title, set only by the constructor.
 */
package com.privetor.Model;

public class NightFilterModel {
    private String title;

    public NightFilterModel(String title) {
        this.title = title;
    }

    public String getTitle() { return title; }
}
