package com.veltatro.shoppingguide.page.detail.bean;

/**
 * Store info of a goods item.
 */
public class DetailStoreBean {
    private String shop_name;//店铺名
    private String shop_logo;//店铺图标

    public String getShop_logo() {
        return shop_logo;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_logo(String shop_logo) {
        this.shop_logo = shop_logo;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }
}
