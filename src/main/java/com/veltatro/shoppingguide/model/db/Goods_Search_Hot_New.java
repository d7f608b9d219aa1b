/*
 * A plain Serializable holder that Gson fills from the hot-words route; every field can be read
 * and written, and nothing here gives meaning to act, type or assign or checks their ranges.
 */
package com.veltatro.shoppingguide.model.db;

import java.io.Serializable;

/**
 * Hot-search keyword record.
 */
public class Goods_Search_Hot_New implements Serializable {
    private int act;
    private String name;
    /**
     * Free text beside the name; never read or parsed in this class.
     */
    private String describe;
    private int type;
    private int assign;

    public int getAct() {
        return act;
    }

    public int getAssign() {
        return assign;
    }

    public String getDescribe() {
        return describe;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public void setAct(int act) {
        this.act = act;
    }

    public void setAssign(int assign) {
        this.assign = assign;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }
}
