/*
 * Carries a list of goods items for the home-page pick section together with one long saving
 * figure. The list starts null and saving starts at 0 until their setters run.
 */
package com.veltatro.shoppingguide.page.index.home.bean;

import com.veltatro.shoppingguide.model.NormGoodsBean;

import java.util.List;

/**
 * DES：首页精选商品集合
 */

public class HomePickGoods {
    private List<NormGoodsBean> list;
    private long saving;

    public List<NormGoodsBean> getList() {
        return list;
    }

    public long getSaving() {
        return saving;
    }

    public void setList(List<NormGoodsBean> list) {
        this.list = list;
    }

    public void setSaving(long saving) {
        this.saving = saving;
    }
}
