/*
 * Carries one goods record as plain fields, with a nested DetailStoreBean for the store, read and
 * written only through one getter and one setter per field. Nothing is validated, derived or
 * copied: every setter stores what it gets, null included, and every getter hands it back. Object
 * fields start null and int fields start at 0 until set.
 */
package com.veltatro.shoppingguide.page.detail.bean;

public class StoreGoodsBean {
    private String id;
    private String goods_id;//商品id
    private String type;
    private String title;//商品标题
    private String image;
    /**
     * Prices, like the sales count and coupon value, are kept as text, so any caller doing
     * arithmetic must parse them and handle empty or non-numeric strings.
     */
    private String price;
    private String original_price;//原价
    /**
     * The flag fields are plain ints with no range check, so any value set here is returned
     * unchanged.
     */
    private int is_tmall;//是否天猫
    private String sell_num;//销量
    private String coupon_id;//优惠券id
    private String coupon_value;//优惠券额度
    private int is_new;//是否新品
    private int ci;
    private DetailStoreBean dict;//店铺信息
    private String price_tag;//优惠券标签
    private String goods_tag_icon;//商品tag
    /**
     * start_time and the other int fields read 0 when never set, which cannot be told apart from a
     * real 0.
     */
    private int start_time;
    private int cn;
    private int is_video;//是否有视频

    public int getCi() {
        return ci;
    }

    public int getCn() {
        return cn;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public String getCoupon_value() {
        return coupon_value;
    }

    /**
     * Returns the stored DetailStoreBean itself, so changes made through this reference change the
     * bean's store data too.
     */
    public DetailStoreBean getDict() {
        return dict;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_tag_icon() {
        return goods_tag_icon;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getIs_new() {
        return is_new;
    }

    public int getIs_tmall() {
        return is_tmall;
    }

    public int getIs_video() {
        return is_video;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getPrice() {
        return price;
    }

    public String getPrice_tag() {
        return price_tag;
    }

    public String getSell_num() {
        return sell_num;
    }

    public int getStart_time() {
        return start_time;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setCi(int ci) {
        this.ci = ci;
    }

    public void setCn(int cn) {
        this.cn = cn;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public void setCoupon_value(String coupon_value) {
        this.coupon_value = coupon_value;
    }

    /**
     * Stores the given object itself, null included, replacing any earlier store data in one step.
     */
    public void setDict(DetailStoreBean dict) {
        this.dict = dict;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_tag_icon(String goods_tag_icon) {
        this.goods_tag_icon = goods_tag_icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public void setIs_tmall(int is_tmall) {
        this.is_tmall = is_tmall;
    }

    public void setIs_video(int is_video) {
        this.is_video = is_video;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPrice_tag(String price_tag) {
        this.price_tag = price_tag;
    }

    public void setSell_num(String sell_num) {
        this.sell_num = sell_num;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
