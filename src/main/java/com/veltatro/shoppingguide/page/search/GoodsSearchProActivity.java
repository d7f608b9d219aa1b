/*
 * Hosts the search flow in one frame: the search page is added at start, and search stores the
 * keyword as the intent extra. It then either reloads the results page already shown or adds a new
 * one over the hidden search page on the back stack.
 */
package com.veltatro.shoppingguide.page.search;

import android.os.Bundle;

import com.dataoke.shoppingguide.app523955.R;
import com.veltatro.shoppingguide.model.db.Goods_Search_Hot_New;
import com.veltatro.shoppingguide.ui.activity.base.BaseActivity;

/**
 * The search screen. The search page (DtkSearchFragment) starts with the word of the extra
 * "intent_search_data_from". A search puts its keyword in that extra, where the results page
 * (AllSearchFragment) reads it, and shows the results page over the search page; back returns to
 * the search page.
 */
public class GoodsSearchProActivity extends BaseActivity {

    private DtkSearchFragment searchFragment;
    private AllSearchFragment resultsFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_search_pro;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        searchFragment = DtkSearchFragment.newInstance("search");
        getSupportFragmentManager().beginTransaction().add(R.id.frame_search_page, searchFragment).commit();
    }

    /** Puts the keyword in the search field and the history, and shows its goods. */
    public void search(String keyword) {
        Goods_Search_Hot_New word = new Goods_Search_Hot_New();
        // act 1 marks the word so the search page's presenter runs a search for it when it loads
        // again.
        word.setAct(1);
        word.setName(keyword);
        word.setDescribe(keyword);
        // Both presenters read the keyword from this extra, so it must be set before either page
        // loads; the results page compares it with its last keyword.
        intent.putExtra("intent_search_data_from", word);
        searchFragment.setKeyword(keyword);
        // A results page already on screen only reloads; once back pops it, isAdded is false and
        // the next search adds a new one.
        if (resultsFragment != null && resultsFragment.isAdded()) {
            resultsFragment.lazyLoad();
        } else {
            resultsFragment = AllSearchFragment.newInstance(keyword);
            // Hiding rather than replacing keeps the search page and its state, so back shows it
            // as it was.
            getSupportFragmentManager().beginTransaction().hide(searchFragment)
                    .add(R.id.frame_search_page, resultsFragment).addToBackStack(null).commit();
        }
    }
}
