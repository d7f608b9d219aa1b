/*
 * Serializable so it can travel in intents, and filled and written by Gson by field name, so the
 * snake_case names must match the keys of the server answers and of the JSON the footprint store
 * writes.
 */
package com.veltatro.shoppingguide.model;

import java.io.Serializable;

/**
 * One goods item of the goods lists. Prices, coupon value and sales are kept as strings.
 */
public class NormGoodsBean implements Serializable {
    /**
     * id is the key the footprint list and the favourite check marks compare; goods_id is a
     * separate value carried alongside.
     */
    private String id;
    private String goods_id;//商品id
    private String title;//商品标题
    private String image;
    /**
     * Prices, coupon value and sales stay text and are shown as given through string formats, e.g.
     * "19.9"; nothing here parses them as numbers.
     */
    private String price;
    private String original_price;//原价
    private String coupon_value;//优惠券额度
    private String sell_num;//销量
    /**
     * The detail screen treats this as a flag and shows its Tmall badge for any non-zero value.
     */
    private int is_tmall;//是否天猫

    public String getCoupon_value() {
        return coupon_value;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getIs_tmall() {
        return is_tmall;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getPrice() {
        return price;
    }

    public String getSell_num() {
        return sell_num;
    }

    public String getTitle() {
        return title;
    }

    public void setCoupon_value(String coupon_value) {
        this.coupon_value = coupon_value;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIs_tmall(int is_tmall) {
        this.is_tmall = is_tmall;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSell_num(String sell_num) {
        this.sell_num = sell_num;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
