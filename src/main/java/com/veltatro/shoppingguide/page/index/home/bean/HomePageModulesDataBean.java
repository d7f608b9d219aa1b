/*
 * A data holder for one home module item: a title and subtitle with text and color values, a
 * countdown flag and a list of goods. The nested types carry those parts, and the super-brand
 * goods adapter reads its rows through NormGoodsBean. Only the title and subtitle can be replaced
 * from outside; the countdown flag and the goods list have getters only.
 */
package com.veltatro.shoppingguide.page.index.home.bean;

import java.util.List;

/**
 * One data item of a home-page module.
 */
public class HomePageModulesDataBean {
    private TitleBean title;
    private SubtitleBean subtitle;
    private int show_count_down;
    private List<NormGoodsBean> goods_list;

    public List<NormGoodsBean> getGoods_list() {
        return goods_list;
    }

    public int getShow_count_down() {
        return show_count_down;
    }

    public SubtitleBean getSubtitle() {
        return subtitle;
    }

    public TitleBean getTitle() {
        return title;
    }

    public void setSubtitle(SubtitleBean subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(TitleBean title) {
        this.title = title;
    }

    /**
     * Text and colors of the title.
     */
    public static class TitleBean {
        private String text;
        /**
         * Start and end pairs for the text color and the background, held as strings and not
         * parsed or checked here.
         */
        private String color_start;
        private String color_end;
        private String bg_start;
        private String bg_end;

        public String getBg_end() {
            return bg_end;
        }

        public String getBg_start() {
            return bg_start;
        }

        public String getColor_end() {
            return color_end;
        }

        public String getColor_start() {
            return color_start;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * Text and colors of the subtitle, the same as a title's.
     */
    public static class SubtitleBean extends TitleBean {
    }

    /**
     * One goods item of the module; overdue 0 means it does not open the detail page.
     */
    public static class NormGoodsBean {
        /**
         * This nested type is separate from the NormGoodsBean in the model package that the pick
         * adapter lists.
         */
        private String id;
        private int overdue;
        private String title;
        private String image;
        /**
         * Price and coupon are strings. The super-brand adapter puts price straight into the
         * goods_price format.
         */
        private String price;
        private String coupon_value;

        public String getCoupon_value() {
            return coupon_value;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public int getOverdue() {
            return overdue;
        }

        public String getPrice() {
            return price;
        }

        public String getTitle() {
            return title;
        }

        public void setCoupon_value(String coupon_value) {
            this.coupon_value = coupon_value;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setOverdue(int overdue) {
            this.overdue = overdue;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
