/*
 * Filled by Gson from the channels, nine groups and rank categories routes; cid is an int here,
 * while ClassifyCache keeps the selected id as a string.
 */
package com.veltatro.shoppingguide.model.db;

/**
 * One home-page category tab.
 */
public class Today_Classify {
    private int cid;
    private String name;

    public int getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setName(String name) {
        this.name = name;
    }
}
