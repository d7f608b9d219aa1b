/*
 * Holds only the shop name, which Gson fills and nothing here can set.
 */
package com.veltatro.shoppingguide.page.detail.bean;

/**
 * Store info of a goods item.
 */
public class DetailStoreBean {
    private String shop_name;//店铺名

    public String getShop_name() {
        return shop_name;
    }
}
