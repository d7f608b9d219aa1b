/*
 * Starts GoodsDetailActivity from the given activity with the bean under the "intent_goods_detail"
 * extra; JumpHelper calls it with a bean that holds only an id.
 */
package com.veltatro.shoppingguide.util.intent;

import android.app.Activity;
import android.content.Intent;

import com.veltatro.shoppingguide.model.IntentGoodsDetailBean;
import com.veltatro.shoppingguide.page.detail.GoodsDetailActivity;

/**
 * Opens the goods-detail screen.
 */
public class GoodsDetailNavigator {

    public static void toGoodsDetail(Activity activity, IntentGoodsDetailBean bean) {
        activity.startActivity(new Intent(activity, GoodsDetailActivity.class).putExtra("intent_goods_detail", bean));
    }
}
