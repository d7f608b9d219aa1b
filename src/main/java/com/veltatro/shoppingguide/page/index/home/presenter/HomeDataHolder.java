package com.veltatro.shoppingguide.page.index.home.presenter;

import com.veltatro.shoppingguide.model.db.Goods_Search_Hot_New;
import com.veltatro.shoppingguide.model.db.Today_Classify;
import com.veltatro.shoppingguide.page.index.home.IndexFloatHost;

import java.util.ArrayList;
import java.util.List;

/**
 * The home page's presenter and the home data the other pages share: the channels and the hot
 * search words.
 */
public class HomeDataHolder {

    public static List<Today_Classify> todayClassifyList = new ArrayList<>();
    public static List<Goods_Search_Hot_New> hotSearchList = new ArrayList<>();

    private final IndexFloatHost host;

    public HomeDataHolder(IndexFloatHost host) {
        this.host = host;
    }

    public void initTabs() {
    }

    public void refreshFloatState() {
    }

    public void loadSearchKeyword() {
    }

    public void loadFloatAd() {
    }

    public void loadTodayGrid() {
    }

    public void toSearch() {
    }
}
