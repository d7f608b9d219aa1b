package com.veltatro.shoppingguide.page.detail.bean;

/**
 * Best-selling goods item of the detail page.
 */
public class DetailSalesBean {
}
