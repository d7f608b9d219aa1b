/*
 * Holds one 9.9 navigation entry as the response parses it. It has no setters, so its values come
 * only from parsing, and a tap hands jump_type and jump_value to JumpHelper.
 */
package com.veltatro.shoppingguide.page.index.nine.bean;

/**
 * One entry of the 9.9 page's top navigation: its title, icon and where a tap goes.
 */
public class NineNavigationBean {
    private String title;
    private String icon;
    private int jump_type;
    private String jump_value;

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public int getJump_type() {
        return jump_type;
    }

    public String getJump_value() {
        return jump_value;
    }
}
