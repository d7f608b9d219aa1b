/*
 * Passed as a Serializable intent extra; the detail screen reads only id, and fromType can be
 * written but not read back through this class.
 */
package com.veltatro.shoppingguide.model;

import java.io.Serializable;

/**
 * Arguments for opening the goods-detail screen.
 */
public class IntentGoodsDetailBean implements Serializable {
    private String id;//商品id
    private int fromType;//来源

    public String getId() {
        return id;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void setId(String id) {
        this.id = id;
    }
}
