/*
 * Gson fills both fields from a response's data; list stays null and total stays 0 when the server
 * leaves them out.
 */
package com.veltatro.shoppingguide.model;

import java.util.List;

/**
 * One page of a goods list and the number of goods in the whole list.
 */
public class GoodsListBean {
    private List<NormGoodsBean> list;
    private int total;

    public List<NormGoodsBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
