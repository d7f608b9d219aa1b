package com.veltatro.shoppingguide.util.intent;

import android.app.Activity;

import com.veltatro.shoppingguide.model.IntentGoodsDetailBean;

/**
 * Opens the goods-detail screen.
 */
public class GoodsDetailNavigator {

    public static void toGoodsDetail(Activity activity, IntentGoodsDetailBean bean) {
    }
}
