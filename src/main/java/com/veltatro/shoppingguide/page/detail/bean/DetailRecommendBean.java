package com.veltatro.shoppingguide.page.detail.bean;

/**
 * Recommended goods item of the detail page.
 */
public class DetailRecommendBean {
}
