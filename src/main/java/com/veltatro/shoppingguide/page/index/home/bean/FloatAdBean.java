/*
 * A data holder for the home page's float ad. It has getters only, so its values come from
 * whatever fills the fields directly.
 */
package com.veltatro.shoppingguide.page.index.home.bean;

/**
 * The home page's float ad: its picture, where a tap goes (jump_type, jump_value) and whether the
 * server shows it (show 1).
 */
public class FloatAdBean {
    private String image;
    private int jump_type;
    private String jump_value;
    private int show;

    public String getImage() {
        return image;
    }

    public int getJump_type() {
        return jump_type;
    }

    public String getJump_value() {
        return jump_value;
    }

    public int getShow() {
        return show;
    }
}
