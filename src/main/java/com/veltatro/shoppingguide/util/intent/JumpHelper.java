/*
 * Maps a jump type code to one target screen, building the intent extras that screen is started
 * with; any type other than 1 to 4 does nothing.
 */
package com.veltatro.shoppingguide.util.intent;

import android.app.Activity;
import android.content.Intent;

import com.veltatro.shoppingguide.model.IntentGoodsDetailBean;
import com.veltatro.shoppingguide.model.db.Goods_Search_Hot_New;
import com.veltatro.shoppingguide.page.discount.DiscountActivity;
import com.veltatro.shoppingguide.page.rank.SnapUpNewActivity;
import com.veltatro.shoppingguide.page.search.GoodsSearchProActivity;

/**
 * Goes where an item's jump_type and jump_value point: 1 the search results for the keyword
 * jump_value, 2 the detail of the goods with id jump_value, 3 the discount screen and 4 the rank
 * screen, each titled jump_value.
 */
public class JumpHelper {

    public static void jump(Activity activity, int jumpType, String jumpValue) {
        switch (jumpType) {
            case 1:
                // The keyword object carries jumpValue as both name and describe, with act set to
                // 1, and goes under "intent_search_data_from".
                Goods_Search_Hot_New keyword = new Goods_Search_Hot_New();
                keyword.setAct(1);
                keyword.setName(jumpValue);
                keyword.setDescribe(jumpValue);
                activity.startActivity(new Intent(activity, GoodsSearchProActivity.class)
                        .putExtra("intent_search_data_from", keyword));
                break;
            case 2:
                // Only the id is set; the bean carries nothing else about the goods.
                IntentGoodsDetailBean goods = new IntentGoodsDetailBean();
                goods.setId(jumpValue);
                GoodsDetailNavigator.toGoodsDetail(activity, goods);
                break;
            case 3:
                // The discount and rank screens both take jumpValue under "intent_title"; for
                // example jump(activity, 3, "Sale") opens the discount screen with "Sale" as its
                // title extra.
                activity.startActivity(new Intent(activity, DiscountActivity.class).putExtra("intent_title", jumpValue));
                break;
            case 4:
                activity.startActivity(new Intent(activity, SnapUpNewActivity.class).putExtra("intent_title", jumpValue));
                break;
            default:
                break;
        }
    }
}
