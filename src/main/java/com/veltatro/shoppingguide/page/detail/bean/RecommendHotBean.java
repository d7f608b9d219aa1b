/*
 * Pairs a DetailRecommendBean list with a DetailSalesBean list; the accessors neither copy nor
 * check, so both stay null until set and share the caller's list.
 */
package com.veltatro.shoppingguide.page.detail.bean;

import java.util.List;

public class RecommendHotBean {
    List<DetailRecommendBean> recommend;
    List<DetailSalesBean> sales;

    public List<DetailRecommendBean> getRecommend() {
        return recommend;
    }

    public List<DetailSalesBean> getSales() {
        return sales;
    }

    public void setRecommend(List<DetailRecommendBean> recommend) {
        this.recommend = recommend;
    }

    public void setSales(List<DetailSalesBean> sales) {
        this.sales = sales;
    }
}
