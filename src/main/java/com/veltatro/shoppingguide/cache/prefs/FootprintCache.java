/*
 * Keeps the footprint list as one Gson JSON array under a single key; every add reads the whole
 * list, rewrites it and stores it back.
 */
package com.veltatro.shoppingguide.cache.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veltatro.shoppingguide.GuideApplication;
import com.veltatro.shoppingguide.model.NormGoodsBean;

import java.util.Iterator;
import java.util.List;

/**
 * The goods whose details were opened (足迹), newest first, each goods once.
 */
public class FootprintCache {
    private static final String KEY_GOODS = "goods";

    private static SharedPreferences prefs() {
        return GuideApplication.getAppContext().getSharedPreferences("footprint", Context.MODE_PRIVATE);
    }

    /**
     * An empty store parses "[]" into an empty list, and Gson builds a mutable ArrayList, so add
     * can change it in place.
     */
    public static List<NormGoodsBean> getGoods() {
        return new Gson().fromJson(prefs().getString(KEY_GOODS, "[]"), new TypeToken<List<NormGoodsBean>>() {
        }.getType());
    }

    public static void add(NormGoodsBean goods) {
        List<NormGoodsBean> list = getGoods();
        // Iterator.remove drops entries during the walk; removing through the list inside a
        // for-each would throw ConcurrentModificationException.
        for (Iterator<NormGoodsBean> it = list.iterator(); it.hasNext(); ) {
            if (it.next().getId().equals(goods.getId())) {
                it.remove();
            }
        }
        // Index 0 keeps the newest first, e.g. [B, A, C] plus A becomes [A, B, C].
        list.add(0, goods);
        prefs().edit().putString(KEY_GOODS, new Gson().toJson(list)).apply();
    }
}
