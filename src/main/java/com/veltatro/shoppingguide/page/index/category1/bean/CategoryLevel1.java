/*
 * Id and title of one top category; CategoryLevel1Adapter uses the title as the text of its
 * vertical tab.
 */
package com.veltatro.shoppingguide.page.index.category1.bean;

/**
 * One level-1 category tab.
 */
public class CategoryLevel1 {
    private int c_id;
    private String title;

    public int getC_id() {
        return c_id;
    }

    public String getTitle() {
        return title;
    }

    public void setC_id(int c_id) {
        this.c_id = c_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
