/*
 * Serializable data for one row of a level-2 category page, so that whole lists of rows can travel
 * in a fragment's arguments. In CategoryLevel2Fragment, item_type picks the row's layout and
 * column span, title and pic fill the row, and jump_type with jump_value say where a tap goes.
 */
package com.veltatro.shoppingguide.page.index.category.bean;

import java.io.Serializable;

/**
 * One level-2 category item. item_type: 4 title, 2 banner, 1 sub-class.
 */
public class CategoryLevel2 implements Serializable {
    private int parentPosition;
    private int c_id;
    /**
     * Any value other than 4, 2 or 1 gets the sub-class layout but spans a full row.
     */
    private int item_type;
    private String title;
    private String pic;
    private int jump_type;
    private String jump_value;

    public int getC_id() {
        return c_id;
    }

    public int getItem_type() {
        return item_type;
    }

    public int getJump_type() {
        return jump_type;
    }

    public String getJump_value() {
        return jump_value;
    }

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public void setC_id(int c_id) {
        this.c_id = c_id;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    public void setJump_type(int jump_type) {
        this.jump_type = jump_type;
    }

    public void setJump_value(String jump_value) {
        this.jump_value = jump_value;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
